/*
 * Rebuilds a SourceDirectTransferResult from a Parcel in SafeParcelable format. The object header
 * gives the end offset, field 1 is read as a Status and field 2 as an int request code, and
 * unknown fields are skipped.
 */
package fido.sourcedevice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.sourcedevice.SourceDirectTransferResult;

public final class SourceDirectTransferResultCreator implements Parcelable.Creator<SourceDirectTransferResult> {
    public final SourceDirectTransferResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int requestCode = 0;
        Status status = null;

        // Fields may arrive in any order or be absent; an absent field keeps its default, so
        // status stays null and requestCode stays 0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    requestCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if reading did not stop exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SourceDirectTransferResult(status, requestCode);
    }

    public final SourceDirectTransferResult[] newArray(int size) {
        return new SourceDirectTransferResult[size];
    }
}
