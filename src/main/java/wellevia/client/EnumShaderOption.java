package wellevia.client;

/**
 * The shaders settings that do not come from a pack, each with its key in the options file and
 * its default value.
 */
public enum EnumShaderOption {
    ANTIALIASING("antialiasingLevel", "0"), NORMAL_MAP("normalMapEnabled", "true"), SPECULAR_MAP("specularMapEnabled", "true"),
    RENDER_RES_MUL("renderResMul", "1.0"), SHADOW_RES_MUL("shadowResMul", "1.0"), HAND_DEPTH_MUL("handDepthMul", "0.125"),
    CLOUD_SHADOW("cloudShadow", "true"), OLD_HAND_LIGHT("oldHandLight", "default"), OLD_LIGHTING("oldLighting", "default"),
    SHADOW_CLIP_FRUSTRUM("shadowClipFrustrum", "true"), TWEAK_BLOCK_DAMAGE("tweakBlockDamage", "false");

    private final String propertyKey;
    private final String valueDefault;

    EnumShaderOption(String propertyKey, String valueDefault) {
        this.propertyKey = propertyKey;
        this.valueDefault = valueDefault;
    }

    public String getResourceKey() {
        return "options.shaders." + name().toLowerCase();
    }

    public String getPropertyKey() {
        return propertyKey;
    }

    public String getValueDefault() {
        return valueDefault;
    }
}
