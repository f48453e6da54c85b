package scene;

import s0.b_2;

public class Event {
    private String name = "";

    private float scale = 1f;
    private boolean visible = true;

    private Properties data = new Properties();
    /**
     * The style comes from b_2.e.d() when the event is created.
     */
    private b_2 style = b_2.e.d();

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
