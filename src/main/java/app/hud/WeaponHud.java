package app.hud;

import app.collision.GameColors;
import app.collision.GameFeedback;
import app.collision.MainGame;
import app.collision.Strings;
import app.stage.LevelScreen;
import app.stage.TitleScreen;
import assets.AssetManager;
import assets.AssetPaths;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;
import r1.i_2;

public class WeaponHud {
    private final r1.h_2 stage;
    private final t0.o_2 assets;
    private v1.a_2<t1.d_2> effects = new v1.a_2<>();
    private t1.d_2 skullIcon;
    private Gauge leftGauge;
    private float gaugeWidth;
    private Gauge midGauge;
    private Gauge rightGauge;
    private t1.e_2 menuButton;
    private t1.g_2 pauseTitle;
    private t1.g_2 levelFailedTitle;
    private t1.o_2 table;
    private t1.o_2 background;
    private t1.o_2 levelFailedTable;
    private t1.e_2 playButton;
    private t1.e_2 bulletButton;

    public WeaponHud(MainGame game, int levelNumber, int ammo, int hearts, int pills) {

        stage = game.getWorld();
        // This local shadows the field and is the requested width, e.g. worldWidth 2000 gives 440
        // while 4000 caps at 640. The field is set below from the gauge itself.
        float gaugeWidth = java.lang.Math.min(640, game.worldWidth * 0.22f);


        leftGauge = GaugeFactory.createHeartGauge(stage, hearts, gaugeWidth, 64);
        // layout() spaces the gauges with this measured width rather than the requested one.
        this.gaugeWidth = leftGauge.getWidth();
        midGauge = GaugeFactory.createAmmoGauge(stage, ammo, gaugeWidth, 64);
        rightGauge = GaugeFactory.createPillGauge(stage, pills, gaugeWidth, 64);

        assets= new t0.o_2(AssetManager.getInstance().getAsset(AssetPaths.uiAtlas));

        skullIcon = new t1.d_2(assets.o("gage_icon_skull"));
        skullIcon.s0(112,112);
        skullIcon.p0(n1.h_2.m(-20, 20));
        game.getWorld().S(skullIcon);
        skullIcon.r(s1.a_2.b(0));
        skullIcon.n0(-100,-100);

         menuButton = ButtonFactory.createPauseButton(assets, game.worldWidth);

        // menu button
        menuButton.u0(i_2.disabled);
        menuButton.n0(game.worldWidth*0.01f,game.worldHeight - menuButton.E());
        stage.S(menuButton);

        pauseTitle = new t1.g_2(
                Strings.getPauseTitle(),
                new t1.g_2.a_2(AssetManager.getInstance().getTitleFont(), s0.b_2.e));
        // This starts with the pause text. show() replaces it with the level-failed text.
        levelFailedTitle = new t1.g_2(
                Strings.getPauseTitle(),
                new t1.g_2.a_2(AssetManager.getInstance().getTitleFont(), GameColors.TITLE));
        table = new t1.o_2();
        background = new t1.o_2();
        levelFailedTable = new t1.o_2();

        background.q1(new u1.j_2(assets.o("bg_setting")));

        // Both tables use these caps, e.g. a 1920 by 1080 world gives 883.2 by 669.6, while 3000
        // wide caps at 1120.
        float tableWidth =  Math.min(game.worldWidth * 0.46f,  1120) ;
        float tableHeight = Math.min(game.worldHeight * 0.62f, 704) ;
        table.s0(tableWidth, tableHeight);
        levelFailedTable.s0(tableWidth, tableHeight);
        background.s0(
                tableWidth,
                tableHeight
        );

        final t1.e_2 homeButton = ButtonFactory.createHomeButton(game, assets);
        final t1.e_2 retryButton = ButtonFactory.createRetryButton(game,assets,levelNumber);
        bulletButton = ButtonFactory.createFastForwardButton(game,assets,levelNumber);
        playButton = ButtonFactory.createCloseButton(assets, game.worldWidth);

        table.Y0(playButton).i(playButton.E()).v(playButton.O())
        .f().q().c(3);
        table.p1();
        table.Y0(pauseTitle).f().c(3);
        table.p1();
        table.Y0(homeButton).i(homeButton.E()).v(homeButton.O()).g().q();
        // Retry and fast-forward take homeButton's values, so the three buttons in this row match
        // in size.
        table.Y0(retryButton).i(homeButton.E()).v(homeButton.O());
        table.Y0(bulletButton).i(homeButton.E()).v(homeButton.O()).k();

        levelFailedTable.v0(false);
        table.v0(false);
        background.v0(false);
        stage.S(background);

        t1.d_2 logo1 = new t1.d_2(this.assets.o("gun_effect_01"));
        logo1.s0(homeButton.O()/2, homeButton.O()/2);
        t1.d_2 logo2 = new t1.d_2(this.assets.o("gun_effect_01"));
        logo2.s0(homeButton.O()/3, homeButton.O()/3);
        t1.d_2 logo3 = new t1.d_2(this.assets.o("gun_effect_02"));
        logo3.s0(homeButton.O()/3, homeButton.O()/3);
        t1.d_2 logo4 = new t1.d_2(this.assets.o("gun_effect_02"));
        logo4.s0(homeButton.O()/2.5f, homeButton.O()/2.5f);

        effects.k(logo1, logo2,logo3,logo4);

        for (t1.d_2 logo : new v1.a_2.b_2<>(effects)){
            logo.v0(false);
            stage.S(logo);
        }

        stage.S(table);
        stage.S(levelFailedTable);

    }

    /**
     * Only the pill gauge is advanced here.
     */
    public void tick(float deltaTime) {
        rightGauge.act(deltaTime);
    }

    /**
     * The gauges are handled outside the try, so their exceptions propagate. Inside it, an
     * exception is swallowed and every field after the failing one keeps its value. Methods that
     * dereference fields nulled here throw NullPointerException afterwards.
     */
    public void dispose() {
        leftGauge.dispose();
        midGauge.dispose();
        rightGauge.dispose();

        try {
            if (pauseTitle != null) {
                pauseTitle.t();
                pauseTitle.b0();
                pauseTitle = null;
            }
            if (levelFailedTitle != null) {
                levelFailedTitle.t();
                levelFailedTitle.b0();
                levelFailedTitle = null;
            }

            if (table != null) {
                table.t();
                table.b0();
                table = null;
            }
            if (levelFailedTable != null) {
                levelFailedTable.t();
                levelFailedTable.b0();
                levelFailedTable = null;
            }
            if (background != null) {
                background.t();
                background.b0();
                background = null;
            }
            if (menuButton != null) {
                menuButton.t();
                menuButton.b0();
                menuButton = null;
            }
            if (playButton != null) {
                playButton.t();
                playButton.b0();
                playButton = null;
            }
            if (bulletButton != null) {
                bulletButton.t();
                bulletButton.b0();
                bulletButton = null;
            }
            if (effects != null) {
                for (t1.d_2 logo : new v1.a_2.b_2<>(effects)) {
                    logo.b0();
                }
                effects.clear();
                effects = null;
            }
            if (skullIcon != null) {
                skullIcon.b0();
                skullIcon = null;
            }
        } catch (Exception ignored) {
        }

    }

    public t1.e_2 getMenuButton() {
        return menuButton;
    }

    public void addListener(u1.c_2 listener) {
        playButton.s(listener);
        bulletButton.s(listener);
    }

    public void setOpen(boolean open) {

        table.v0(open);
        background.v0(open);

        for (t1.d_2 logo : new v1.a_2.b_2<>(effects)) {
            logo.v0(open);
        }

        if (open) {
            menuButton.r(s1.a_2.b(0.7f));

            // The x is centred on screenScaleX and the y is raised by 5% of the viewport height,
            // e.g. a table 880 wide starts 440 left of centre.
            table.n0(
                    LevelScreen.screenScaleX - table.O() / 2f,
                    LevelScreen.screenScaleY + stage.f0().viewportHeight*0.05f - table.E()/2f);

            // This rebuild repeats the one in show(); changes to one should be mirrored in the
            // other.
            background.G0();
            background.X0().i(playButton.E());
            background.p1();
            background.Y0(levelFailedTitle).f().p(10);
            background.p1();
            background.X0().i(bulletButton.E()).v(bulletButton.O()).g();
            // Uses the table's coordinates so the background lies exactly under it.
            background.n0(
                    LevelScreen.screenScaleX  - table.O() / 2f,
                    LevelScreen.screenScaleY + stage.f0().viewportHeight*0.05f - table.E()/2f
            );
            background.z0(1001);

            for (t1.d_2 logo : new v1.a_2.b_2<>(effects)) {
                // The bounds are inset by the logo's own size: one width on each side, four
                // heights at the low edge and two at the high edge.
                logo.n0(
                       n1.h_2.k(table.P() + logo.O(), table.P() + table.O() - logo.O()),
                      n1.h_2.k(table.R() + logo.E() * 4, table.R() + table.E()- logo.E()*2));
                logo.z0(1005);
            }

            table.z0(1020);
        } else {
            menuButton.r(s1.a_2.b(1));
        }
    }

    /**
     * Shows the level-failed dialog.
     *
     */
    public void show(final MainGame game, final int levelNumber) {
        menuButton.r(s1.a_2.b(0.7f));

        playButton.s(
                new u1.c_2() {
                    @Override
                    public boolean touchDown(
                            com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y, int pointer, int button) {
                        GameFeedback.getInstance().playClick();

                        game.g(new TitleScreen(game));

                        return true;
                    }
                });

        // Both labels get the level-failed text, including the one built with the pause text.
        pauseTitle.R0(Strings.getLevelFailedTitle());
        levelFailedTitle.R0(Strings.getLevelFailedTitle());

        levelFailedTable.Y0(playButton).i(playButton.E()).v(playButton.O())
       .f().q().c(3);
        levelFailedTable.p1();
        levelFailedTable.Y0(pauseTitle).c(3);
        levelFailedTable.p1();

        final t1.e_2 homeButton = ButtonFactory.createHomeButton(game, assets);

        levelFailedTable.Y0(homeButton).i(homeButton.E()).v(homeButton.O()).g().q();
        levelFailedTable.Y0(ButtonFactory.createMenuButton(game,assets,false)).i(homeButton.E()).v(homeButton.O());
        levelFailedTable.Y0(ButtonFactory.createRetryButton(game, assets, levelNumber)).i(homeButton.E()).v(homeButton.O()).k();

        menuButton.r(s1.a_2.b(0.75f));

        levelFailedTable.n0(
                LevelScreen.screenScaleX - levelFailedTable.O() / 2f,
                LevelScreen.screenScaleY + game.worldHeight*0.05f - levelFailedTable.E()/2f);

        background.G0();
        background.X0().i(playButton.E());
        background.p1();
        background.Y0(levelFailedTitle).f().p(10);
        background.p1();
        background.X0().i(bulletButton.E()).v(bulletButton.O()).g();
        background.n0(
                LevelScreen.screenScaleX  - levelFailedTable.O() / 2f,
                LevelScreen.screenScaleY + game.worldHeight*0.05f - levelFailedTable.E()/2f
        );
        background.z0(1001);

        for (t1.d_2 logo : new v1.a_2.b_2<>(effects)) {
            logo.v0(true);
            logo.n0(
                    n1.h_2.k(levelFailedTable.P() + logo.O(), levelFailedTable.P() + levelFailedTable.O() - logo.O()),
                    n1.h_2.k(levelFailedTable.R() + logo.E() * 4, levelFailedTable.R() + levelFailedTable.E()- logo.E()*2));
            logo.z0(1005);
        }


        // The x range runs from half a skull width to 10% of the table width. The y range runs
        // from 30% of the table height to the top less one skull height.
        skullIcon.n0(n1.h_2.k(levelFailedTable.P() + skullIcon.O()/2f, levelFailedTable.P() + levelFailedTable.O() * 0.1f), n1.h_2.k(levelFailedTable.R()+levelFailedTable.E() * 0.3f, levelFailedTable.R() + levelFailedTable.E()  - skullIcon.E()));
        skullIcon.r(s1.a_2.c(1, 3));
        skullIcon.z0(1010);

        levelFailedTable.z0(1020);
        levelFailedTable.v0(true);
        background.v0(true);

    }

    public void updatePosition(float deltaTime, MainGame game) {
        // skullIcon is null after dispose().
        if (skullIcon != null) {
            skullIcon.q(deltaTime);
        }
        // Same formula as show(), re-applied each call so the dialog follows changes to
        // screenScaleX and screenScaleY.
        levelFailedTable.n0(
                LevelScreen.screenScaleX - levelFailedTable.O() / 2f,
                LevelScreen.screenScaleY + game.worldHeight*0.05f - levelFailedTable.E()/2f);
        background.n0(
                LevelScreen.screenScaleX - levelFailedTable.O() / 2f,
                LevelScreen.screenScaleY + game.worldHeight*0.05f - levelFailedTable.E()/2f);
    }

    public void setMidValue(int ammo) {
        midGauge.setValue(ammo);
    }

    public void setLeftValue(int hearts) {
        leftGauge.setValue(hearts);
    }

    public void setRightValue(int pills) {
        rightGauge.setValue(pills);
    }

    /**
     * Position the menu button and the three gauge widgets along the top of the viewport.
     *
     */
    public void layout() {
        final Camera rect = this.stage.f0();

        float scale = rect.viewportWidth;
        final Vector3 position = rect.position;

        // The left and top edges are half the size away from the rect position, e.g. position
        // 960,540 with 1920 by 1080 gives 0 and 1080.
        final float minX = position.x - rect.viewportWidth / 2.0f;
        final float maxY = position.y + rect.viewportHeight / 2.0f;

        menuButton.n0(
                minX + scale * 0.01f,
                (int) maxY - menuButton.E() - stage.k0().e() * 0.01f);

        float padding = 0.17f * scale;

        leftGauge.setPosition(minX + padding, maxY);
        // rightGauge goes second and midGauge third, despite the names. At scale 1920 with gauges
        // 422.4 wide, the x values are 326.4, 883.2 and 1444.8.
        rightGauge.setPosition(minX + padding + gaugeWidth + 0.07f * scale, maxY);
        midGauge.setPosition(minX + padding + gaugeWidth * 2 + 0.1425f * scale, maxY);
    }
}
