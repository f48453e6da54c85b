/*
 * Wraps a HeadlessApplication whose GL is a Mockito mock, and lets tests run code on its loop
 * thread and get back the result or the exception. call posts a task with postRunnable and blocks
 * on a CompletableFuture for up to 30 seconds. run and await are built on call, so everything they
 * do also runs on the loop thread. close asks the loop to exit and waits for its thread. field and
 * touch are static helpers for reading private state and simulating a touch on an actor.
 */
package app;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import java.lang.reflect.Field;

import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

/**
 * Runs a libGDX listener on the headless backend with a GL20 mock that compiles and links every
 * shader, so that Stage, SpriteBatch, Texture and fonts work without a GPU. Code runs on the
 * application thread; failures come back to the test.
 */
public final class HeadlessGame implements AutoCloseable
{
    private final App app;

    public HeadlessGame(ApplicationListener listener)
    {
        // Unstubbed GL calls return zero or do nothing; only shader and program creation and their
        // status queries are stubbed.
        GL20 gl = mock(GL20.class);
        // A nonzero handle, since zero reads as failed creation.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(inv -> {
            ((IntBuffer) inv.getArgument(2)).put(0, 1);
            return null;
        }).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), org.mockito.ArgumentMatchers.any());
        doAnswer(inv -> {
            ((IntBuffer) inv.getArgument(2)).put(0, 1);
            return null;
        }).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), org.mockito.ArgumentMatchers.any());
        // Set on the static Gdx fields, so the mock is shared by everything created afterwards in
        // this JVM.
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        app = new App(listener, config);
    }

    /** The backend, with its loop thread at hand so that close() can wait for the listener's dispose. */
    private static final class App extends HeadlessApplication
    {
        App(ApplicationListener listener, HeadlessApplicationConfiguration config)
        {
            super(listener, config);
        }

        void join() throws InterruptedException
        {
            // Waits at most 30 seconds; after that, close returns even if the loop thread is still
            // running.
            mainLoopThread.join(30000);
        }
    }

    /** Runs the call on the application thread between two frames and returns its value. */
    public <T> T call(Callable<T> call) throws Exception
    {
        CompletableFuture<T> result = new CompletableFuture<>();
        app.postRunnable(() -> {
            try {
                // Catches Throwable rather than Exception, so a failing assert inside the call
                // also reaches the test thread.
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            // A call that doesn't finish in 30 seconds ends with a TimeoutException in the test.
            return result.get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Checked and runtime exceptions come back as they were thrown; Errors such as
            // AssertionError come back wrapped in a new AssertionError.
            if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
            throw new AssertionError(e.getCause());
        }
    }

    public void run(Runnable runnable) throws Exception
    {
        call(() -> {
            runnable.run();
            return null;
        });
    }

    /** Waits, frame by frame, until the condition holds on the application thread. */
    public void await(Callable<Boolean> condition) throws Exception
    {
        long end = System.currentTimeMillis() + 30000;
        // Each check is a separate call, so frames run between checks. The deadline is tested only
        // after a false result, so a check that blocks is bounded by call's own 30 seconds.
        while (!call(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            Thread.sleep(10);
        }
    }

    @Override
    public void close()
    {
        app.exit();
        // A listener's dispose (MainGame drops the shared assets and exits Gdx.app) must not reach
        // the next test's application.
        try {
            app.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    /** A field that no member hands out (a screen's state, a panel's buttons). */
    public static Object field(Object owner, String name)
    {
        try {
            // getDeclaredField looks only at the object's own runtime class, so a field declared
            // in a superclass fails with an AssertionError.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger down on the middle of the actor, or lifted from it. */
    public static void touch(Actor actor, InputEvent.Type type)
    {
        // Takes the centre in the actor's local coordinates and converts it to stage coordinates,
        // which is what the event carries.
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        InputEvent event = new InputEvent();
        event.setType(type);
        event.setStage(actor.getStage());
        event.setStageX(at.x);
        event.setStageY(at.y);
        // Pointer 0 and button 0: the first finger.
        event.setPointer(0);
        event.setButton(0);
        // fire delivers the event to this actor and its ancestors, so listeners on parents see it
        // too.
        actor.fire(event);
    }
}
