/*
 * Turns one level's Tiled map into game objects in two phases. The constructor loads the map, sets
 * the shared world bounds from its pixel size, adds itself hidden to the stage and sorts every
 * rectangle object into a list per property key. Later, each spawn method walks one list and hands
 * the new objects to the PlayerHub. The spawn methods use getStage(), so they must run while this
 * actor is on the stage. draw renders the cached map through a private camera synced from the
 * stage camera, with the stage batch ended around it.
 */
package app.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import java.util.Iterator;
import game.robot.FlyingRobot;
import game.robot.GroundRobot;
import game.robot.Robot;
import game.robot.RobotType;
import app.obstacle.CityObstacle;
import app.obstacle.CityWall;
import app.obstacle.DesertObstacle;
import app.obstacle.MovingPlatform;
import app.obstacle.ObstacleBlock;
import app.obstacle.Plunger;
import hazard.HazardManager;
import hazard.HazardType;
import hazard.Trap;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.maps.tiled.renderers.OrthoCachedTiledMapRenderer;

/**
 * Loads a level's Tiled map and sorts its rectangle objects into lists by property key. It spawns
 * game objects from those lists when asked and draws the map using a camera copied from the stage.
 */
public class LevelBuilder extends Actor {

    /**
     * Property names read on each map object; their values choose the subtype in the matching
     * spawn method.
     */
    private final String actorKey = "actor";
    private final String pillOrGoodKey = "pill-or-good";
    private final String tutorialKey = "tutorial";
    private final String platformKey = "platform";
    private final String constructionKey = "construction";
    private final String backgroundKey = "background";
    private final String heroKey = "hero";
    /**
     * Filled once in the constructor and only read by the spawn methods, so calling a spawn method
     * twice creates every object twice.
     */
    private final Array<MapObject> actorObjects = new Array<>();
    private final Array<MapObject> pillOrGoodObjects = new Array<>();
    private final Array<MapObject> tutorialObjects = new Array<>();
    private final Array<MapObject> platformObjects = new Array<>();
    private final Array<MapObject> constructionObjects = new Array<>();
    private final Array<MapObject> backgroundObjects = new Array<>();
    private final Array<MapObject> heroObjects = new Array<>();
    /**
     * One entry per recognised robot object, in map order; filled in the constructor, so it is
     * complete before spawnEnemies runs.
     */
    private final Array<RobotType> enemyTypes = new Array<>();
    /**
     * The level's asset manager, passed on to every spawned object that takes one.
     */
    private final AssetManager assets;
    private TiledMap tiledMap;

    /**
     * Computed once from the map size and reported by getMapSize.
     */
    private final int mapDiagonal;
    private final OrthoCachedTiledMapRenderer mapRenderer;
    private final OrthographicCamera camera;

    /**
     * The map must be loaded before its properties are read, and the world bounds are set here
     * before any entity is spawned.
     */
    public LevelBuilder(int levelNumber, Stage world, AssetManager assets) {
        this.assets = assets;
        // it and props are reused for every layer and object in the scan below.
        Iterator<MapObject> it;
        MapProperties props;

        // If this level's map fails to load, the level 1 map is used. If that load also fails, the
        // exception propagates.
        try {
            // TmxMapLoader loads synchronously, so construction blocks until the map and its
            // tilesets are read.
            tiledMap = new TmxMapLoader().load(mapPath(levelNumber));
        } catch (Exception ex) {
            // Any exception type triggers the fallback, including a parse error in a file that
            // exists.
            tiledMap = new TmxMapLoader().load(mapPath(1));
        }
        // The map must define these four properties as Integers; a missing key fails when it is
        // unboxed.
        int tilePixelsWidth = (Integer) tiledMap.getProperties().get("tilewidth");
        int tilePixelsHeight = (Integer) tiledMap.getProperties().get("tileheight");
        int mapTilesWidth = (Integer) tiledMap.getProperties().get("width");
        int mapTilesHeight = (Integer) tiledMap.getProperties().get("height");

        // For example, 32-pixel tiles on a 100 by 20 tile map give 3200 by 640 pixels and a
        // diagonal of 3263.
        int mapPixelsWidth = (tilePixelsWidth * mapTilesWidth);
        int mapPixelsHeight = (tilePixelsHeight * mapTilesHeight);
        // The hypotenuse is truncated to an int.
        mapDiagonal = (int) Math.hypot(mapPixelsWidth, mapPixelsHeight);

        // Init the renderer.
        mapRenderer = new OrthoCachedTiledMapRenderer(tiledMap);
        // Blending lets transparent tile pixels show whatever was drawn behind the map.
        mapRenderer.setBlending(true);

        //Init camera.
        camera = new OrthographicCamera();
        // The window size is only a starting value; draw() copies the viewport and position from
        // the stage camera every frame.
        camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.update();
        // While hidden, the stage skips draw() for this actor.
        setVisible(false);

        // Added at the current end of the stage's children, so the map draws above actors added
        // earlier and below ones added later.
        world.addActor(this);
        // Bounds shared by all entities (app.entities.Actor) come from the map's pixel size.
        app.entities.Actor.setWorldBounds(mapPixelsWidth, mapPixelsHeight);

        // Every layer is scanned, and only the property keys on each object decide its list.
        // Objects that are not rectangles are ignored.
        Iterator<MapLayer> layers = tiledMap.getLayers().iterator();
        while (layers.hasNext()) {
            it = layers.next().getObjects().iterator();
            while (it.hasNext()) {
                MapObject mapObject = it.next();
                // Only rectangle objects carry the x, y, width and height that the spawn methods
                // cast to.
                if (mapObject instanceof RectangleMapObject) {
                    props = mapObject.getProperties();
                    // A recognised robot is not sorted into any other list.
                    if (props.containsKey(actorKey)) {
                        // Every actor object is kept for spawnEnemies, including unrecognised
                        // types. Those types fall through to the checks below. enemyTypes gets one
                        // entry per robot object, so repeats are kept.
                        actorObjects.add(mapObject);
                        // String.valueOf turns a missing value into "null", which matches no robot
                        // type.
                        String type = String.valueOf(props.get(actorKey));
                        // These strings must match those in spawnEnemies. A type added in only one
                        // place is either counted in enemyTypes but never spawned, or spawned with
                        // no enemyTypes entry.
                        if (type.equals("enemy-robot-1")) {
                            enemyTypes.add(RobotType.ROBOT_1);
                            continue;
                        } else if (type.equals("enemy-robot-2")) {
                            enemyTypes.add(RobotType.ROBOT_2);
                            continue;
                        } else if (type.equals("enemy-robot-3-flying")) {
                            enemyTypes.add(RobotType.ROBOT_3_FLYING);
                            continue;
                        } else if (type.equals("enemy-robot-4")) {
                            enemyTypes.add(RobotType.ROBOT_4);
                            continue;
                        } else if (type.equals("enemy-robot-5")) {
                            enemyTypes.add(RobotType.ROBOT_5);
                            continue;
                        } else if (type.equals("enemy-robot-6")) {
                            enemyTypes.add(RobotType.ROBOT_6);
                            continue;
                        } else if (type.equals("enemy-robot-7")) {
                            enemyTypes.add(RobotType.ROBOT_7);
                            continue;
                        } else if (type.equals("enemy-robot-8")) {
                            enemyTypes.add(RobotType.ROBOT_8);
                            continue;
                        } else if (type.equals("enemy-robot-9-flying")) {
                            enemyTypes.add(RobotType.ROBOT_9_FLYING);
                            continue;
                        }
                    }
                    // An object that has several of these keys is added to each matching list.
                    if (props.containsKey(pillOrGoodKey)) {
                        pillOrGoodObjects.add(mapObject);
                    }
                    // Tutorial objects are collected only on level 1, so other levels spawn no
                    // indicators.
                    if (levelNumber == 1 && props.containsKey(tutorialKey)) {
                        tutorialObjects.add(mapObject);
                    }
                    if (props.containsKey(constructionKey)) {
                        constructionObjects.add(mapObject);
                    }
                    if (props.containsKey(platformKey)) {
                        platformObjects.add(mapObject);
                    }
                    if (props.containsKey(backgroundKey)) {
                        backgroundObjects.add(mapObject);
                    }
                    if (props.containsKey(heroKey)) {
                        heroObjects.add(mapObject);
                    }
                }
            }
        }
    }

    /**
     * For example, level 3 maps to "maps/level_3.tmx".
     */
    private String mapPath(int levelNumber) {
        // A relative path; the no-argument TmxMapLoader resolves it as an internal file.
        return "maps/level_" + levelNumber + ".tmx";
    }

    /**
     * Types not listed create no robot and register nothing. getStage() is set because the
     * constructor added this actor to the stage.
     */
    public void spawnEnemies(PlayerHub hub) {
        // A fresh ArrayIterable is used so this loop does not share the Array's reused iterator.
        Iterator<MapObject> it = new Array.ArrayIterable<>(actorObjects).iterator();
        while (it.hasNext()) {
            MapObject mapObject = it.next();
            MapProperties props = mapObject.getProperties();
            // The cast holds because the constructor listed only RectangleMapObjects.
            Rectangle rectangle = (((RectangleMapObject) mapObject).getRectangle());
            // Reads the same value the constructor classified, so each robot created here matches
            // one enemyTypes entry.
            String type = String.valueOf(props.get(actorKey));
            Robot enemyRobot = null;
            // Robots start at the rectangle's bottom-left corner; the rectangle's size is not
            // passed.
            if (type.equals("enemy-robot-1")) {
                // Ground robots.
                enemyRobot = new GroundRobot(rectangle.x, rectangle.y, getStage(), RobotType.ROBOT_1, assets);
            } else if (type.equals("enemy-robot-2")) {
                // Ground robots.
                enemyRobot = new GroundRobot(rectangle.x, rectangle.y, getStage(), RobotType.ROBOT_2, assets);
            } else if (type.equals("enemy-robot-3-flying")) {
                // Flying robots.
                enemyRobot = new FlyingRobot(rectangle.x, rectangle.y, getStage(), RobotType.ROBOT_3_FLYING, assets);
            } else if (type.equals("enemy-robot-4")) {
                // Ground robots.
                enemyRobot = new GroundRobot(rectangle.x, rectangle.y, getStage(), RobotType.ROBOT_4, assets);
            } else if (type.equals("enemy-robot-5")) {
                // Ground robots.
                enemyRobot = new GroundRobot(rectangle.x, rectangle.y, getStage(), RobotType.ROBOT_5, assets);
            } else if (type.equals("enemy-robot-6")) {
                // Ground robots.
                enemyRobot = new GroundRobot(rectangle.x, rectangle.y, getStage(), RobotType.ROBOT_6, assets);
            } else if (type.equals("enemy-robot-7")) {
                // Ground robots.
                enemyRobot = new GroundRobot(rectangle.x, rectangle.y, getStage(), RobotType.ROBOT_7, assets);
            } else if (type.equals("enemy-robot-8")) {
                // Ground robots.
                enemyRobot = new GroundRobot(rectangle.x, rectangle.y, getStage(), RobotType.ROBOT_8, assets);
            } else if (type.equals("enemy-robot-9-flying")) {
                // Flying robots.
                enemyRobot = new FlyingRobot(rectangle.x, rectangle.y, getStage(), RobotType.ROBOT_9_FLYING, assets);
            }
            if (enemyRobot != null) {
                // Only created robots reach the hub; other actor values are skipped without error.
                hub.addRobot(enemyRobot);
            }
        }
    }

    public void spawnBackgrounds(PlayerHub hub) {
        // Each background object becomes one CityWall; its value names the model.
        Iterator<MapObject> it = new Array.ArrayIterable<>(backgroundObjects).iterator();
        while (it.hasNext()) {
            MapObject mapObject = it.next();
            MapProperties props = mapObject.getProperties();
            Rectangle rectangle = (((RectangleMapObject) mapObject).getRectangle());
            // A background object whose value is null throws here, since toString is called on it.
            String type = props.get(backgroundKey).toString();
            // Passes the rectangle's width and height as well as its corner.
            hub.addCityWall(new CityWall(getStage(), type, rectangle.x, rectangle.y, rectangle.width, rectangle.height, assets));
        }
    }

    public void spawnConstructions(int levelNumber, PlayerHub hub) {
        MovingPlatform platform;
        // Every construction object is matched against its value below; a value matching no branch
        // creates nothing.
        Iterator<MapObject> it = new Array.ArrayIterable<>(constructionObjects).iterator();
        while (it.hasNext()) {
            MapObject mapObject = it.next();
            MapProperties props = mapObject.getProperties();
            Rectangle rectangle = (((RectangleMapObject) mapObject).getRectangle());
            String type = String.valueOf(props.get(constructionKey));
            // The lift colour comes from the "color" property; when it is absent, String.valueOf
            // yields "null".
            if (type.equals("lift-horizontal")) {
                platform = new MovingPlatform(rectangle.x, rectangle.y, getStage(), rectangle.getWidth(), rectangle.getHeight(), MovingPlatform.Orientation.HORIZONTAL, String.valueOf(props.get("color")), assets);
                hub.addMovingPlatform(platform);
            } else if (type.equals("lift-vertical")) {
                platform = new MovingPlatform(rectangle.x, rectangle.y, getStage(), rectangle.getWidth(), rectangle.getHeight(), MovingPlatform.Orientation.VERTICAL, String.valueOf(props.get("color")), assets);
                hub.addMovingPlatform(platform);
            } else if (type.equals("construction")) {
                // The "construction" and "crash-box" values also need a "type" property; without
                // it, toString throws a NullPointerException.
                String model = props.get("type").toString();
                hub.addCityObstacle(new CityObstacle(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage(), model, assets));
            } else if (type.equals("crash-box")) {
                String model = props.get("type").toString();
                // Crates go to their own hub list, not to the obstacle lists.
                hub.addCrate(new Crate(rectangle.x, rectangle.y, rectangle.width, rectangle.height, model, getStage(), assets));
            } else if (type.equals("round-cactus")) {
                DesertObstacle obstacle = new DesertObstacle(rectangle.x, rectangle.y, getStage(), rectangle.getWidth(), rectangle.getHeight(), DesertObstacle.DesertObstacleType.ROUND_CACTUS, assets);
                hub.addDesertObstacle(obstacle);
            } else if (type.equals("tall-cactus")) {
                DesertObstacle obstacle = new DesertObstacle(rectangle.x, rectangle.y, getStage(), rectangle.getWidth(), rectangle.getHeight(), DesertObstacle.DesertObstacleType.TALL_CACTUS, assets);
                hub.addDesertObstacle(obstacle);
            } else if (type.equals("tumbleweed")) {
                DesertObstacle obstacle = new DesertObstacle(rectangle.x, rectangle.y, getStage(), rectangle.getWidth(), rectangle.getHeight(), DesertObstacle.DesertObstacleType.TUMBLEWEED, assets);
                hub.addDesertObstacle(obstacle);
            } else if (type.equals("bramble-tile")) {
                DesertObstacle obstacle = new DesertObstacle(rectangle.x, rectangle.y, getStage(), rectangle.getWidth(), rectangle.getHeight(), DesertObstacle.DesertObstacleType.BRAMBLE_TILE, assets);
                hub.addDesertObstacle(obstacle);
            } else if (type.contains("spring")) {
                hub.addPlunger(new Plunger(rectangle.x, rectangle.y, rectangle.getWidth(), rectangle.getHeight(), getStage(), type, assets));
            }
        }
    }

    public void spawnHeroes(PlayerHub hub) {
        // Hero objects are matched by value; the player and professor start at the rectangle's
        // corner.
        Iterator<MapObject> it = new Array.ArrayIterable<>(heroObjects).iterator();
        while (it.hasNext()) {
            MapObject mapObject = it.next();
            MapProperties props = mapObject.getProperties();
            Rectangle rectangle = (((RectangleMapObject) mapObject).getRectangle());
            // A hero object whose value is null throws here, since toString is called on it.
            String type = props.get(heroKey).toString();
            // "grandma" creates the Player and "professor" creates the Professor; other values are
            // ignored.
            if (type.equals("grandma")) {
                // Each "grandma" object creates a Player, so with several, setPlayer is called
                // once per object in map order.
                hub.setPlayer(new Player(rectangle.x, rectangle.y, getStage()));
            } else if (type.equals("professor")) {
                hub.setProfessor(new Professor(rectangle.x, rectangle.y, getStage()));
            }
        }
    }

    public void spawnPills(PlayerHub hub) {

        Pickup pickup;
        // Pickup objects get the rectangle's full size, and every type except BULLETS also gets
        // the map value.
        Iterator<MapObject> it = new Array.ArrayIterable<>(pillOrGoodObjects).iterator();
        while (it.hasNext()) {
            MapObject mapObject = it.next();
            MapProperties props = mapObject.getProperties();
            Rectangle rectangle = (((RectangleMapObject) mapObject).getRectangle());
            // String.valueOf turns a missing value into "null", which matches no pickup type.
            String type = String.valueOf(props.get(pillOrGoodKey));
            if (type.equals("goods-ammo")) {
                pickup = new Pickup(rectangle.x, rectangle.y, rectangle.getWidth(), rectangle.getHeight(), getStage(), Pickup.PickupType.BULLETS, assets);
                hub.addPickup(pickup);
            } else if (type.equals("goods-live-doctor-vitamins")) {
                pickup = new Pickup(rectangle.x, rectangle.y, rectangle.getWidth(), rectangle.getHeight(), getStage(), Pickup.PickupType.LIVE, type, assets);
                hub.addPickup(pickup);
            } else if (type.equals("goods-live-doctor-suitcase")) {
                pickup = new Pickup(rectangle.x, rectangle.y, rectangle.getWidth(), rectangle.getHeight(), getStage(), Pickup.PickupType.LIVE_CASE, type, assets);
                hub.addPickup(pickup);
            } else if (type.contains("pill")) {
                pickup = new Pickup(rectangle.x, rectangle.y, rectangle.getWidth(), rectangle.getHeight(), getStage(), Pickup.PickupType.PILLS, type, assets);
                hub.addPickup(pickup);
            }
        }
    }

    public void spawnPlatforms(int levelNumber, PlayerHub hub) {
        ObstacleBlock block;

        Iterator<MapObject> it = new Array.ArrayIterable<>(platformObjects).iterator();
        while (it.hasNext()) {
            MapObject mapObject = it.next();
            MapProperties props = mapObject.getProperties();
            Rectangle rectangle = (((RectangleMapObject) mapObject).getRectangle());
            String type = String.valueOf(props.get(platformKey));
            // The exact checks must stay before the contains check: "solid-platform" also contains
            // "platform" and would otherwise become a PlatformTile.
            if (type.equals("solid")) {
                block = new ObstacleBlock(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage());
                hub.addBlock(block);
            } else if (type.equals("solid-platform")) {
                // The extra true argument is all that separates a solid-platform block from a
                // solid one.
                block = new ObstacleBlock(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage(), true);
                hub.addBlock(block);
            } else if (type.contains("platform")) {
                // The tile is constructed but not registered with hub. It also receives the
                // level number.
                new PlatformTile(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage(), type, levelNumber, assets);
            } else if (type.equals("obscurity")) {
                // The "obscurity" value comes from the platform key but goes into the hub's desert
                // obstacle list.
                hub.addDesertObstacle(new DesertObstacle(rectangle.x, rectangle.y, getStage(), rectangle.width, rectangle.height, DesertObstacle.DesertObstacleType.OBSCURITY, assets));
            }
        }
    }

    public void spawnIndicators(PlayerHub hub) {
        // On levels other than 1 this list is empty, so the loop does nothing.
        Iterator<MapObject> it = new Array.ArrayIterable<>(tutorialObjects).iterator();
        while (it.hasNext()) {
            MapObject mapObject = it.next();
            MapProperties props = mapObject.getProperties();
            Rectangle rectangle = (((RectangleMapObject) mapObject).getRectangle());
            // A tutorial object whose value is null throws here, since toString is called on it.
            String type = props.get(tutorialKey).toString();
            // These checks are independent, but each type matches at most one of them. "right-1"
            // and "hummer-hit" go to HazardManager instead of the hub.
            if (type.equals("indicator-left-1")) {
                // Each trap takes the full rectangle and a HazardType chosen by exact value; a
                // value matching none of these checks creates nothing.
                hub.addTrap(new Trap(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage(), HazardType.LEFT_1));
            }
            if (type.equals("indicator-jump-area-1")) {
                hub.addTrap(new Trap(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage(), HazardType.JUMP_1_AREA));
            }
            if (type.equals("indicator-jump-area-2")) {
                hub.addTrap(new Trap(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage(), HazardType.JUMP_2_AREA));
            }
            if (type.equals("indicator-jump-area-3")) {
                hub.addTrap(new Trap(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage(), HazardType.JUMP_3_AREA));
            }
            if (type.equals("indicator-jump-1")) {
                hub.addTrap(new Trap(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage(), HazardType.JUMP_1));
            }
            if (type.equals("indicator-jump-2")) {
                hub.addTrap(new Trap(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage(), HazardType.JUMP_2));
            }
            if (type.equals("indicator-jump-3")) {
                hub.addTrap(new Trap(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage(), HazardType.JUMP_3));
            }
            if (type.equals("right-1")) {
                // Uses the shared HazardManager.instance, so that manager must exist before
                // indicators are spawned.
                HazardManager.instance.spawnRight(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage());
            }
            if (type.equals("indicator-right-1")) {
                hub.addTrap(new Trap(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage(), HazardType.RIGHT_1));
            }
            if (type.equals("indicator-hummer")) {
                hub.addTrap(new Trap(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage(), HazardType.HUMMER_HIT));
            }
            if (type.equals("hummer-hit")) {
                HazardManager.instance.spawnHummer(rectangle.x, rectangle.y, rectangle.width, rectangle.height, getStage());
            }
        }
    }

    public Array<RobotType> getEnemyTypes() {
        // Returns the internal list itself, which dispose() clears.
        return enemyTypes;
    }

    public int getMapSize() {
        // A map with zero width and height reports 100 instead of 0.
        return mapDiagonal == 0 ? 100 : mapDiagonal;
    }

    public void dispose() {
        try {
            // If the first call throws, tiledMap.dispose() is skipped. An IllegalArgumentException
            // is swallowed and the lists are still cleared.
            mapRenderer.dispose();
            // The map is disposed after the renderer that draws it.
            tiledMap.dispose();
        } catch (IllegalArgumentException ex) {
            // Nothing to do.
        }
        // The lists are cleared even when disposal threw, so a later spawn call creates nothing.
        backgroundObjects.clear();
        actorObjects.clear();
        platformObjects.clear();
        pillOrGoodObjects.clear();
        heroObjects.clear();
        tutorialObjects.clear();
        enemyTypes.clear();
        platformObjects.clear();
        constructionObjects.clear();
    }

    @Override
    public void act(float delta) {
        // Runs only the actor's own actions; nothing map-related changes per frame.
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The actor must still be on a stage here.
        Camera view = getStage().getCamera();

        // Only viewport size and position are copied; other settings of the stage camera, such as
        // zoom, are not.
        camera.viewportWidth = view.viewportWidth;
        // The viewport size and position are copied every frame, so the map follows the stage
        // camera's scrolling and resizes.
        camera.viewportHeight = view.viewportHeight;
        camera.position.x = view.position.x;
        camera.position.y = view.position.y;

        // The update rebuilds the combined matrix from the copied values before setView reads it.
        camera.update();

        // setView also sets the visible bounds that the cached renderer uses to choose what it
        // draws.
        mapRenderer.setView(camera);

        // The stage's batch is ended around the map render and begun again afterwards, so stage
        // drawing continues with it.
        batch.end();
        // The cached renderer draws with its own sprite cache, which is why the stage batch is
        // ended first.
        mapRenderer.render();
        // The batch is begun again so that the stage's later draws find it active.
        batch.begin();
    }
}
