package fido.sourcedevice;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.fido.sourcedevice.SourceDirectTransferResult;
import com.google.android.gms.fido.sourcedevice.SourceStartDirectTransferOptions;
import com.google.android.gms.tasks.Task;

/**
 * Client for a FIDO direct transfer from this device. startTransfer takes the options plus two
 * descriptors, one for credential data and one for the credential key, and resolves to a
 * PendingIntent the caller launches. parseResult turns the returned Intent into a result; the
 * Intent may be null, and it can throw ApiException.
 */
public interface SourceDirectTransferClient extends HasApiKey<Api.ApiOptions.NoOptions> {
    /**
     * Key of the transfer result.
     */
    @NonNull
    String RESULT_EXTRA = "source_direct_transfer_result";

    /**
     * Starts the transfer with the given options and descriptors.
     *
     * @param options the options for the transfer.
     * @param credentialDataFd the descriptor of the credential data.
     * @param credentialKeyFd the descriptor of the credential key.
     * @return a {@link Task} with the pending intent to start as result.
     */
    @NonNull
    public abstract Task<PendingIntent> startTransfer(@NonNull SourceStartDirectTransferOptions options, @NonNull ParcelFileDescriptor credentialDataFd, @NonNull ParcelFileDescriptor credentialKeyFd);

    /**
     * Convert the result data to SourceDirectTransferResult
     *
     * @param data The result data from transfer.
     * @return a {@link SourceDirectTransferResult} containing the result.
     */
    @NonNull
    public abstract SourceDirectTransferResult parseResult(@Nullable Intent data) throws ApiException;

}
