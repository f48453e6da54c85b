package auth.signin.wire;

import android.os.Parcel;

import com.google.android.gms.common.internal.zat;

public final class ResolveAccountResultCreator implements android.os.Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The loop runs up to this end position, so fields may arrive in any order.
      int end = m3.b_2.u(parcel);
      int versionCode = 0;
      zat account = null;

      while(parcel.dataPosition() < end) {
         int header = m3.b_2.o(parcel);
         int fieldId = m3.b_2.l(header);
         // Unknown field ids are skipped, so a writer can add fields without breaking this reader.
         if (fieldId != 1) {
            if (fieldId != 2) {
               m3.b_2.t(parcel, header);
            } else {
               account = m3.b_2.e(parcel, header, zat.CREATOR);
            }
         } else {
            versionCode = m3.b_2.q(parcel, header);
         }
      }

      // If a field is missing, the result keeps its default of 0 or null.
      m3.b_2.k(parcel, end);
      return new ResolveAccountResult(versionCode, account);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ResolveAccountResult[size];
   }
}
