/*
 * A particle controller component carrying a minimum and maximum particle count that read loads
 * from JSON.
 */
package particles;

import com.badlogic.gdx.graphics.g3d.particles.ParticleControllerComponent;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public abstract class Emitter extends ParticleControllerComponent {

    /**
     * Both counts are public and are read from keys with the same names.
     */
    public int minParticleCount;
    public int maxParticleCount = 4;

    @Override
    public void read(Json paramReader, JsonValue paramOptions) {
        // Every read call overwrites both fields; the initial 0 and 4 hold only until then.
        minParticleCount = paramReader.readValue("minParticleCount", int.class, paramOptions);
        maxParticleCount = paramReader.readValue("maxParticleCount", int.class, paramOptions);
    }
}
