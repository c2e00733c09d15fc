package intent.actions;

import androidx.annotation.NonNull;

/**
 * note relative intent action
 */
public class NoteActions {
    /**
     * create note action
     */
    @NonNull
    public static final String CREATE_NOTE = "com.google.android.gms.actions.CREATE_NOTE";
    /**
     * append note action
     */
    @NonNull
    public static final String APPEND_NOTE = "com.google.android.gms.actions.APPEND_NOTE";
    /**
     * delete note action
     */
    @NonNull
    public static final String DELETE_NOTE = "com.google.android.gms.actions.DELETE_NOTE";
    /**
     * note name extra key
     */
    @NonNull
    public static final String EXTRA_NAME = "com.google.android.gms.actions.extra.NAME";
    /**
     * note text extra key
     */
    @NonNull
    public static final String EXTRA_TEXT = "com.google.android.gms.actions.extra.TEXT";
    /**
     * note query extra key
     */
    @NonNull
    public static final String EXTRA_NOTE_QUERY = "com.google.android.gms.actions.extra.NOTE_QUERY";

    /**
     * Holds constants only; the private constructor prevents instances.
     */
    private NoteActions() {
    }
}
