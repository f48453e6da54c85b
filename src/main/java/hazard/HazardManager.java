/*
 * A single shared instance that spawns and dismisses the hazards of one sequence and holds public
 * flags that track progress. spawnRight records its size, which the three spawnJump methods reuse,
 * and spawnLeft places the left hazard relative to the right one before dismissing it, so
 * spawnRight must come first. resetFlags starts a run by setting active and clearing every other
 * flag.
 */
package hazard;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class HazardManager {
    /**
     * Created eagerly when the class loads; with the private constructor, it is the only instance.
     */
    public static HazardManager instance = new HazardManager();

    private HazardManager(){

    }


    private Hazard rightHazard;
    private Hazard leftHazard;
    private Hazard jumpHazard;
    private Hazard jumpHazard2;
    private Hazard jumpHazard3;
    private Hazard hummerHazard;

    /**
     * Within this class, only active is read and only hummerTriggered is set, apart from
     * resetFlags; callers use the rest.
     */
    public boolean active, hummerShown, jumpSpawned, hummerTriggered, jump3Spawned, leftSpawned, jump2Spawned
            , jumpTriggered, jump2Triggered, jump3Triggered;


    // size of the right hazard, reused for the jump hazards
    private float width, height;

    public void spawnHummer(float x, float y, float w, float h, Stage world){
        hummerHazard = new Hazard(x, y, w,h, world, HazardType.HUMMER_HIT);
    }

    public void spawnJump(float x, float y, Stage world){
        // The height is 98% of the recorded one, so 100 gives 98; both values stay 0 if spawnRight
        // has not run yet.
        jumpHazard = new Hazard(x, y, width,height * 0.98f, world, HazardType.JUMP_1);
    }

    public void spawnRight(float x, float y, float w, float h, Stage world){
        rightHazard = new Hazard(x, y, w,h, world, HazardType.RIGHT_1);
        height = h;
        width = w;
    }


    public void triggerHummer(){
        // Does nothing until resetFlags has set active.
        if (!active) return;
        hummerHazard.dismiss();
        hummerTriggered = true;
    }

    /**
     * Expects spawnJump to have run first; unlike triggerHummer, there is no active check here.
     */
    public void triggerJump(){
        jumpHazard.dismiss();
    }

    public void triggerJump2(){
        jumpHazard2.dismiss();
    }

    public void triggerJump3(){
        jumpHazard3.dismiss();
    }

    public void triggerLeft(){
        leftHazard.dismiss();
    }

    public void spawnLeft(){
        // Uses the same size, y and stage as the right hazard, placed 384 units to its left, so a
        // right hazard at x 500 gives a left one at 116; the right hazard is then dismissed, so
        // the left one takes its place.
        leftHazard = new Hazard(rightHazard.getX() - 384, rightHazard.getY(), rightHazard.getWidth(), rightHazard.getHeight(),  rightHazard.getStage(), HazardType.LEFT_1);
        rightHazard.dismiss();
    }

    public void resetFlags(){
        active = true;
       hummerShown = jumpSpawned =  jump2Spawned =  jump3Spawned = leftSpawned =  hummerTriggered
                = jumpTriggered = jump2Triggered = jump3Triggered = false;
    }


    public void animateHummer() {


        // Lets act() run again, which resumes the swing that the hide action paused.
        hummerHazard.setVisible(true);


    }

    public void spawnJump2(float x, float y, Stage world) {
        jumpHazard2 = new Hazard(x, y, width,height * 0.98f, world, HazardType.JUMP_1);
    }

    public void spawnJump3(float x, float y, Stage world) {
        jumpHazard3 = new Hazard(x, y, width,height * 0.98f, world, HazardType.JUMP_1);

    }
}
