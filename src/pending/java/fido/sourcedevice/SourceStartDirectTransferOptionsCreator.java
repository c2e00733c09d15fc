package fido.sourcedevice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.sourcedevice.SourceStartDirectTransferOptions;

import java.util.ArrayList;

/**
 * Decodes a SourceStartDirectTransferOptions from a Parcel in SafeParcelable format. It reads
 * tagged fields up to the end offset from the object header, then passes them to the constructor
 * in field-id order: int, boolean, Account list, boolean, string.
 */
public final class SourceStartDirectTransferOptionsCreator implements Parcelable.Creator<SourceStartDirectTransferOptions> {
    public final SourceStartDirectTransferOptions createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int requestCode = 0;
        boolean flag = false;
        ArrayList accounts = null;
        boolean secondFlag = false;
        String text = null;

        // Each header carries a field id and a size; ids 1 to 5 fill the locals, and any other id
        // is skipped by its size, so extra fields do not break parsing. Absent fields keep their
        // defaults: 0, false or null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    requestCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    accounts = SafeParcelReader.createTypedList(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws unless parsing ended exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SourceStartDirectTransferOptions(requestCode, flag, accounts, secondFlag, text);
    }

    /**
     * Required by Parcelable.Creator; returns an array of the given size with every element null.
     */
    public final SourceStartDirectTransferOptions[] newArray(int size) {
        return new SourceStartDirectTransferOptions[size];
    }
}
