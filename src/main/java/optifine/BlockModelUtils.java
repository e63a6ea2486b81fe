/*
 * Builds a baked cube model that fills a whole block and puts one texture sprite on every face.
 * The overload that takes a string path looks the sprite up in the block texture atlas and passes
 * it to the overload that takes a sprite. That overload makes one quad per EnumFacing value
 * through makeBakedQuad and wraps the quads in a SimpleBakedModel. Every method reads small shared
 * int and string tables, which the static initializer fills first.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

public class BlockModelUtils
        {
/**
 * String table whose only slot supplies the prefix of each face's texture name.
 */
private static String[] strings;
/**
 * Constant table used for indices, array sizes and boolean flags; it must be filled before the
 * string table.
 */
private static int[] ints;
   
   private static boolean isLessThan(int first, final int second) {
      return first < second;
   }
   
   private static boolean isAtLeast(final int first, final int second) {
      return first >= second;
   }
   
   private static void initStringTable() {
      // ints[1] is 1, so the table holds exactly one slot.
      strings = new String[ints[1]];
      strings[ints[0]] = decryptString("", "");
   }
   
   private static void initIntTable() {
      ints = new int[5];
      ints[0] = 0;
      ints[1] = 1;
      ints[2] = 4;
      ints[3] = 2;
      ints[4] = 3;
   }
   
   // Base64-decodes the input and XORs each character with the repeating key.
   private static String decryptString(String encryptString, final String string) {
      encryptString = new String(Base64.getDecoder().decode(encryptString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      final StringBuilder sb = new StringBuilder();
      final char[] charArray = string.toCharArray();
      int keyIndex = ints[0];
      final char[] charArray2 = encryptString.toCharArray();
      final int length2 = charArray2.length;
      int n = ints[0];
      while (isLessThan(n, length2)) {
         final char c = charArray2[n];
         // The key index wraps by modulo, so a short key repeats across longer decoded input.
         sb.append((char) (c ^ charArray[keyIndex % charArray.length]));
         "".length();
         keyIndex++;
         n++;
         "".length();
         if (-" ".length() > 0) {
            return null;
         }
      }
      return String.valueOf(sb);
   }
   
   public static IBakedModel makeModelCube(final String texturePath, final int altTexIndex) {
      return makeModelCube(Config.getMinecraft().getTextureMapBlocks().getAtlasSprite(texturePath), altTexIndex);
   }
   
   private static BakedQuad makeBakedQuad(final EnumFacing facing, final TextureAtlasSprite sprite, final int altTexIndex) {
      // The quad spans the full 0 to 16 block space on all three axes.
      final Vector3f from = new Vector3f(0.0f, 0.0f, 0.0f);
      final Vector3f to = new Vector3f(16.0f, 16.0f, 16.0f);
      // ints[2] is 4, so uv holds u1, v1, u2 and v2 as 0, 0, 16 and 16, mapping the whole sprite
      // onto the face.
      final float[] uv = new float[ints[2]];
      uv[ints[0]] = 0.0f;
      uv[ints[1]] = 0.0f;
      uv[ints[3]] = 16.0f;
      uv[ints[4]] = 16.0f;
      // The rotation argument is ints[0], which is 0, so the UV is not rotated.
      final BlockFaceUV blockFaceUV = new BlockFaceUV(uv, ints[0]);
      // The facing doubles as the cull face, altTexIndex becomes the tint index, and the texture
      // key is strings[0] followed by the facing name.
      final BlockPartFace partFace = new BlockPartFace(facing, altTexIndex, String.valueOf(new StringBuilder(strings[ints[0]]).append(facing.getName())), blockFaceUV);
      final ModelRotation modelRotation = ModelRotation.X0_Y0;
      final BlockPartRotation partRotation = null;
      // With ints[0] being 0 and ints[1] being 1, UV lock is off and shading is on.
      final boolean uvLocked = ints[0] != 0;
      final boolean shade = ints[1] != 0;
      final FaceBakery faceBakery = new FaceBakery();
      return faceBakery.makeBakedQuad(from, to, partFace, sprite, facing, modelRotation, partRotation, uvLocked, shade);
   }
   
   public static IBakedModel makeModelCube(final TextureAtlasSprite sprite, final int altTexIndex) {
      // Stays empty, because all geometry goes into the per-face lists.
      final List generalQuads = new ArrayList();
      final EnumFacing[] values = EnumFacing.VALUES;
      // One single-quad list is added per facing in EnumFacing.VALUES order, so each list's
      // position matches its facing's ordinal.
      final List faceQuads = new ArrayList(values.length);
      int index = ints[0];
      "".length();
      if (null != null) {
         return null;
      }
      while (!isAtLeast(index, values.length)) {
         final EnumFacing facing = values[index];
         final List<BakedQuad> quads = new ArrayList<BakedQuad>();
         quads.add(makeBakedQuad(facing, sprite, altTexIndex));
         "".length();
         faceQuads.add(quads);
         "".length();
         index++;
      }
      // Both flags come from ints[1], so ambient occlusion and 3D GUI rendering are on, and the
      // sprite also serves as the particle texture.
      return new SimpleBakedModel(generalQuads, faceQuads, ints[1] != 0, ints[1] != 0, sprite, ItemCameraTransforms.DEFAULT);
   }
   
   static {
      // This order is required, because initStringTable and decryptString both index into ints.
      initIntTable();
      initStringTable();
   }
}
