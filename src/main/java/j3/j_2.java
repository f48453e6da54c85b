package j3;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Result (play-services-basement) under its shrunk names: a() is getStatus(). */
public interface j_2 extends Result {
    Status a();

    @Override
    default Status getStatus() { return a(); }
}
