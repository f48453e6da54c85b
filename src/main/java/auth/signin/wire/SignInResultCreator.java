/*
 * Rebuilds a SignInResult from a safe-parcel stream. The object header gives the end position, and
 * the loop then dispatches on each field id. Unknown ids are skipped, so extra fields from a
 * writer don't stop the read.
 */
package auth.signin.wire;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator implements android.os.Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Reads the ids SignInResult.writeToParcel writes: 1 version, 2 result code, 3 intent.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Version and result code stay 0 when their fields are absent, and the intent stays null.
      int versionCode = 0;
      int resultCode = 0;
      Intent resultIntent = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            versionCode = SafeParcelReader.readInt(parcel, header);
            break;
         case 2:
            resultCode = SafeParcelReader.readInt(parcel, header);
            break;
         case 3:
            // The nested Intent is unparcelled through its own CREATOR.
            resultIntent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws when the read position isn't exactly the object's end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new SignInResult(versionCode, resultCode, resultIntent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignInResult[size];
   }
}
