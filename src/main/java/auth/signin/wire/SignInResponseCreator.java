package auth.signin.wire;

import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public final class SignInResponseCreator implements android.os.Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Fields are matched by id, not position, and the loop stops at this end position.
      int end = m3.b_2.u(parcel);
      int versionCode = 0;
      ConnectionResult connectionResult = null;
      zav resolveResult = null;

      while(parcel.dataPosition() < end) {
         int header = m3.b_2.o(parcel);
         int fieldId = m3.b_2.l(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               // Unrecognised ids are skipped, so an extra field from a newer writer is ignored.
               if (fieldId != 3) {
                  m3.b_2.t(parcel, header);
               } else {
                  resolveResult = m3.b_2.e(parcel, header, zav.CREATOR);
               }
            } else {
               connectionResult = m3.b_2.e(parcel, header, ConnectionResult.CREATOR);
            }
         } else {
            versionCode = m3.b_2.q(parcel, header);
         }
      }

      // Any field that never arrived stays at 0 or null.
      m3.b_2.k(parcel, end);
      return new SignInResponse(versionCode, connectionResult, resolveResult);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignInResponse[size];
   }
}
