package c1;

import a1.b_2;

import v1.t_2;
import v1.v_2;

public abstract class a_2 extends b_2 {

    public int minParticleCount;
    public int maxParticleCount = 4;

    @Override
    public void l(t_2 paramReader, v_2 paramOptions) {
        // Every l call overwrites both fields; the initial 0 and 4 hold only until then.
        minParticleCount = paramReader.n("minParticleCount", int.class, paramOptions);
        maxParticleCount = paramReader.n("maxParticleCount", int.class, paramOptions);
    }
}
