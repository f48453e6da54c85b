package f4;

import com.rafaskoberg.gdx.typinglabel.TypingLabel;

/** Adapter: the obfuscated name of com.rafaskoberg.gdx.typinglabel.TypingLabel (typing-label 1.3.0). */
public class i_2 extends TypingLabel implements r1.ActorAliases {
    public i_2(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    public void R0(CharSequence text) { setText(text); }

    public boolean a1() { return hasEnded(); }

    public void d1() { parseTokens(); }

    public void f1() { restart(); }

    public void h1() { resume(); }

    public void l1(String var, String value) { setVariable(var, value); }
}
