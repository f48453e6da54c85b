/*
 * Rebuilds a ScopesResult from a safe-parcel stream. The object header gives the end position, and
 * the loop then reads one field header at a time, keeping the scope list and account name. Any
 * other field id is skipped, so a writer with extra fields can still be read.
 */
package auth.signin.wire;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class ScopesResultCreator implements android.os.Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Reads the ids ScopesResult.writeToParcel writes: 1 scope list, 2 account name.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      List<String> scopes = null;
      String accountName = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            scopes = SafeParcelReader.createStringList(parcel, header);
            break;
         case 2:
            accountName = SafeParcelReader.createString(parcel, header);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws if the last field ran past the object's end. A field that never appeared stays null
      // in the result.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ScopesResult(scopes, accountName);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ScopesResult[size];
   }
}
