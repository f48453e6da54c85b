/*
 * Rebuilds a SignInResponse by reading safe-parcel fields up to the end offset taken from the
 * object header. Id 1 is the version code, id 2 is a ConnectionResult read through its CREATOR,
 * and id 3 is a zav read through zav.CREATOR. Missing ids leave 0 or null, and a repeated id keeps
 * its last value.
 */
package auth.signin.wire;

import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;

public final class SignInResponseCreator implements android.os.Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int versionCode = 0;
      ConnectionResult connectionResult = null;
      zav resolveResult = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  // Unknown ids are skipped using the length in their header, so newer senders
                  // with extra fields still decode.
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  resolveResult = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
               }
            } else {
               connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            }
         } else {
            versionCode = SafeParcelReader.readInt(parcel, header);
         }
      }

      // Fails unless reading ended exactly at the header's end offset.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new SignInResponse(versionCode, connectionResult, resolveResult);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignInResponse[size];
   }
}
