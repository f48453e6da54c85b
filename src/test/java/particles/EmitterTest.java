/*
 * Checks that Emitter.read takes minParticleCount and maxParticleCount from a JSON object.
 */
package particles;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g3d.particles.ParticleControllerComponent;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;

import org.junit.Test;

public class EmitterTest {
    @Test
    public void readsParticleCountsFromJson() {
        // The anonymous subclass only has to supply copy, which the test never calls, so that an
        // Emitter can be created.
        Emitter emitter = new Emitter() {
            @Override
            public ParticleControllerComponent copy() {
                return this;
            }
        };
        emitter.read(new Json(), new JsonReader().parse("{\"minParticleCount\": 2, \"maxParticleCount\": 9}"));
        assertEquals(2, emitter.minParticleCount);
        assertEquals(9, emitter.maxParticleCount);
    }
}
