/*
 * Shows one EnumShaderOption as a button. The button id is the option's ordinal, and the label is
 * the localized option name, then a decrypted suffix string, then the option's current value read
 * from Shaders. The label is built at construction and rebuilt only by updateButtonText, so it
 * stays stale after a setting changes until that method is called. The static block must fill the
 * constants table before decrypting the suffix, because the string array size, the DES cipher mode
 * and the key length all come from that table.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

public class GuiButtonEnumShaderOption extends GuiButton {
	
	private EnumShaderOption enumShaderOption = null;
	
	private static String[] strings;
	private static int[] constants;
	
    public GuiButtonEnumShaderOption(EnumShaderOption esm, int x, int y, int widthIn, int heightIn) {
        // getButtonText is static, so it can run inside the super call before enumShaderOption is
        // assigned; using the ordinal as the button id gives each option a distinct id.
        super(esm.ordinal(), x, y, widthIn, heightIn, getButtonText(esm));
        this.enumShaderOption = esm;
    }
	
    private static String getButtonText(EnumShaderOption option) {
    	// constants[0] is 0, so format receives an empty argument array; strings[0] goes between
    	// the translated name and the value.
    	String label = new StringBuilder( String.valueOf( I18n.format( option.getResourceKey(), new Object[constants[0]] ) ) ).append( strings[constants[0]] ).toString();
       // Options that have a GuiShaders formatter or a user-value field get their own case; every
       // other option falls to default, which appends whatever Shaders.getEnumShaderOption
       // returns.
       switch(option) {
       case ANTIALIASING:
           // The antialiasing level is formatted by toStringAa, and the five boolean settings
           // below go through toStringOnOff.
           return String.valueOf( new StringBuilder( String.valueOf( label ) ).append( GuiShaders.toStringAa( Shaders.configAntialiasingLevel ) ) );
       case NORMAL_MAP:
           return String.valueOf( new StringBuilder( String.valueOf( label ) ).append( GuiShaders.toStringOnOff( Shaders.configNormalMap ) ) );
       case SPECULAR_MAP:
           return String.valueOf( new StringBuilder( String.valueOf( label ) ).append( GuiShaders.toStringOnOff( Shaders.configSpecularMap ) ) );
       case CLOUD_SHADOW:
           return String.valueOf( new StringBuilder( String.valueOf( label ) ).append( GuiShaders.toStringOnOff( Shaders.configCloudShadow ) ) );
       case SHADOW_CLIP_FRUSTRUM:
           return String.valueOf( new StringBuilder( String.valueOf( label ) ).append( GuiShaders.toStringOnOff( Shaders.configShadowClipFrustrum ) ) );
       case TWEAK_BLOCK_DAMAGE:
           return String.valueOf( new StringBuilder( String.valueOf( label ) ).append( GuiShaders.toStringOnOff( Shaders.configTweakBlockDamage ) ) );
       case HAND_DEPTH_MUL:
           return String.valueOf( new StringBuilder( String.valueOf( label ) ).append( GuiShaders.toStringHandDepth( Shaders.configHandDepthMul ) ) );
       case RENDER_RES_MUL:
           return String.valueOf( new StringBuilder( String.valueOf( label ) ).append( GuiShaders.toStringQuality( Shaders.configRenderResMul ) ) );
       case SHADOW_RES_MUL:
           return String.valueOf( new StringBuilder( String.valueOf( label ) ).append( GuiShaders.toStringQuality( Shaders.configShadowResMul ) ) );
       case OLD_HAND_LIGHT:
           // The two old-lighting settings append their user value directly instead of going
           // through a GuiShaders formatter.
           return String.valueOf( new StringBuilder( String.valueOf( label ) ).append( Shaders.configOldHandLight.getUserValue() ) );
       case OLD_LIGHTING:
           return String.valueOf( new StringBuilder( String.valueOf( label ) ).append( Shaders.configOldLighting.getUserValue() ) );
       default:
           return String.valueOf( new StringBuilder( String.valueOf( label ) ).append( Shaders.getEnumShaderOption( option ) ) );
       }
    }
    
    private static void initConstants() {
		// Nineteen entries; the code here reads index 0 (zero), 1 (array size), 4 (cipher mode 2,
		// Cipher.DECRYPT_MODE) and 5 (key length 8).
		constants = new int[19];
		constants[0] = 0;
		constants[1] = " ".length();
		constants[2] = 7;
       
 constants[3] = 6;
       
 constants[4] = "  ".length();
       
 constants[5] = 8;
       
 constants[6] = 9;
       
 constants[7] = 4;
       
 constants[8] = 10;
       
 constants[9] = 12;
       
 constants[10] = 5;
       
 constants[11] = "   ".length();
       
 constants[12] = 16;
       
 constants[13] = 17;
       
 constants[14] = 18;
       
 constants[15] = 13;
       
 constants[16] = 14;
       
 constants[17] = 15;
       
 constants[18] = 11;
	}
    
    // Decrypts Base64 text with DES, keyed by the first bytes of the key's MD5 digest
    private static String decryptDes( String encrypted, String key ) {
        try {
           // Cuts the 16-byte MD5 digest to its first 8 bytes to form the DES key.
           SecretKeySpec keySpec = new SecretKeySpec( Arrays.copyOf( MessageDigest.getInstance( "MD5" ).digest( key.getBytes( StandardCharsets.UTF_8 ) ), constants[5] ), "DES" );
           Cipher cipher = Cipher.getInstance( "DES" );
           cipher.init( constants[4], keySpec );
           return new String( cipher.doFinal( Base64.getDecoder().decode( encrypted.getBytes( StandardCharsets.UTF_8 ) ) ), StandardCharsets.UTF_8 );
        } catch (Exception e) {
           // On any failure strings[0] stays null, and every label then contains the text null in
           // its place.
           e.printStackTrace();
           return null;
        }
     }
    
    private static void initStrings() {
		// One slot, since constants[1] is 1.
		strings = new String[constants[1]];
		strings[constants[0]] = decryptDes( "cuqPxNVMmFM=", "ldpgl" );
	}

	static {
    	// Placed after every static field, so both arrays are assigned here; initConstants must
    	// come first because initStrings and decryptDes index into constants.
    	initConstants();
    	initStrings();
    }

	public void updateButtonText() {
        // Recomputes the whole label from the current Shaders values; call it after the option's
        // setting changes.
        this.displayString = getButtonText(this.enumShaderOption);
    }

    public EnumShaderOption getEnumShaderOption() {
        return this.enumShaderOption;
    }
}
