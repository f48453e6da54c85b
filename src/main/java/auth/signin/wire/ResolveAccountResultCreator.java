/*
 * Rebuilds a ResolveAccountResult by reading safe-parcel fields up to the end offset taken from
 * the object header. Id 1 gives the version code, id 2 gives the zat through zat.CREATOR, and any
 * other id is skipped. A missing field stays 0 or null, and a repeated id keeps its last value.
 */
package auth.signin.wire;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;

public final class ResolveAccountResultCreator implements android.os.Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int versionCode = 0;
      zat account = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               // Skipping by the length in the header lets a parcel that has extra fields still
               // decode.
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               account = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
            }
         } else {
            versionCode = SafeParcelReader.readInt(parcel, header);
         }
      }

      // Checks that the loop stopped exactly at the end offset read from the header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ResolveAccountResult(versionCode, account);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ResolveAccountResult[size];
   }
}
