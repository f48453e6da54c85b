package a1;

import com.badlogic.gdx.graphics.g3d.particles.ParticleControllerComponent;

/** gdx ParticleControllerComponent under its shrunk name. */
public abstract class b_2 extends ParticleControllerComponent {
}
