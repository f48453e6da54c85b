package scene;

import com.badlogic.gdx.graphics.Color;

public class Event {
    private String name = "";

    private float scale = 1f;
    private boolean visible = true;

    private Properties data = new Properties();
    /**
     * The style is a copy of white, taken when the event is created.
     */
    private Color style = Color.WHITE.cpy();

    public Properties getData () {
        return data;
    }

    public void setName (String name) {
        this.name = name;
    }

    public void setVisible (boolean visible) {
        this.visible = visible;
    }
}
