/*
 * A comparable key for a GL texture together with two texture filters and two texture wraps. Any
 * of these five may be null. Ordering goes by GL target, then texture object handle, then each
 * filter and wrap by its GL enum, with null counted as 0 in both compareTo and hashCode. equals
 * compares the texture by identity and the other fields by reference. The fields are public and
 * can be refilled through assign or copyFrom, so a key that is changed while stored in a hashed or
 * sorted collection gets a new hash or order.
 */
package resource;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.GLTexture;

/**
 * Comparable only with keys of the same texture type parameter.
 */
public class ResourceKey<T extends GLTexture> implements Comparable<ResourceKey<T>> {
    public T element;
    /**
     * The two fields typed TextureFilter come first, then the two typed TextureWrap, and compareTo
     * and hashCode read them in this order.
     */
    public Texture.TextureFilter left;
    public Texture.TextureFilter right;
    public Texture.TextureWrap top;
    public Texture.TextureWrap bottom;

    /**
     * Leaves every field null, so the key compares and hashes like a key with no texture.
     */
    public ResourceKey() {
        this.element = null;
    }

    public ResourceKey(T element) {
        // Filters and wraps stay null.
        this(element, null, null, null, null);
    }

    public ResourceKey(T element, Texture.TextureFilter left, Texture.TextureFilter right, Texture.TextureWrap top, Texture.TextureWrap bottom) {
        this.assign(element, left, right, top, bottom);
    }

    public void assign(T element, Texture.TextureFilter left, Texture.TextureFilter right, Texture.TextureWrap top, Texture.TextureWrap bottom) {
        this.element = element;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * V extends T, so a key for a texture subtype can be copied into this one. Only references are
     * copied.
     */
    public <V extends T> void copyFrom(ResourceKey<V> value) {
        this.element = value.element;
        this.left = value.left;
        this.right = value.right;
        this.top = value.top;
        this.bottom = value.bottom;
    }

    public int compareTo(ResourceKey<T> other) {
        if (other == this) {
            return 0;
        } else {
            // A null element counts as target 0, so keys without a texture sort before any real
            // target.
            int i1 = this.element == null ? 0 : this.element.glTarget;
            int i2 = other.element == null ? 0 : other.element.glTarget;

            if (i1 != i2) {
                return i1 - i2;
            } else {
                // The handle only breaks ties between keys with the same target.
                i1 = this.element == null ? 0 : this.element.getTextureObjectHandle();
                i2 = other.element == null ? 0 : other.element.getTextureObjectHandle();

                if (i1 != i2) {
                    return i1 - i2;
                } else if (this.left != other.left) {
                    i1 = this.left == null ? 0 : this.left.getGLEnum();
                    i2 = other.left == null ? 0 : other.left.getGLEnum();
                    return i1 - i2;
                } else if (this.right != other.right) {
                    i1 = this.right == null ? 0 : this.right.getGLEnum();
                    i2 = other.right == null ? 0 : other.right.getGLEnum();
                    return i1 - i2;
                } else if (this.top != other.top) {
                    i1 = this.top == null ? 0 : this.top.getGLEnum();
                    i2 = other.top == null ? 0 : other.top.getGLEnum();
                    return i1 - i2;
                } else if (this.bottom != other.bottom) {
                    i1 = this.bottom == null ? 0 : this.bottom.getGLEnum();
                    i2 = other.bottom == null ? 0 : other.bottom.getGLEnum();
                    return i1 - i2;
                } else {
                    return 0;
                }
            }
        }
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (other == this) {
            return true;
        } else if (!(other instanceof ResourceKey)) {
            return false;
        } else {
            ResourceKey<?> that = (ResourceKey)other;
            // The texture is compared by identity, not with its equals. Two keys for the same
            // texture with the same settings are equal.
            return that.element == this.element
                    && that.left == this.left
                    && that.right == this.right
                    && that.top == this.top
                    && that.bottom == this.bottom;
        }
    }

    public int hashCode() {
        // Starts from target times 811 plus handle. For target t and handle h that is t*811+h, and
        // each filter and wrap then multiplies the running value by 811 and adds its GL enum.
        long key = (long)(this.element == null ? 0 : this.element.glTarget) * 811L
                + (long)(this.element == null ? 0 : this.element.getTextureObjectHandle());
        key = key * 811L + (long)(this.left == null ? 0 : this.left.getGLEnum());
        key = key * 811L + (long)(this.right == null ? 0 : this.right.getGLEnum());
        key = key * 811L + (long)(this.top == null ? 0 : this.top.getGLEnum());
        key = key * 811L + (long)(this.bottom == null ? 0 : this.bottom.getGLEnum());
        // Folds the upper 32 bits into the lower 32 with XOR, so the high-order part still affects
        // the int result.
        return (int)(key ^ key >> 32);
    }
}
