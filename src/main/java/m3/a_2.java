package m3;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** AbstractSafeParcelable (play-services-basement) under its shrunk name. */
public abstract class a_2 extends AbstractSafeParcelable {
}
