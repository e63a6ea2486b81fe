/*
 * Turns text into a string of decimal character codes and back, taking its separators and
 * replacement pieces from a static strings table. The static block fills an index table first and
 * then the strings table, whose entries come from three private decrypt helpers; the public
 * methods read entries only through that index table. Encoding appends each char's code, with
 * separators between codes and optional group marks. Decoding splits on a delimiter, rewrites each
 * piece and parses it back to a char. The two-times methods chain these calls.
 */
package me.coconut.open.jlb.security.encryption;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 这是一个用于大数据加密的特殊加密码类，
 * 可将输入的字符串加密为纯数字字符串，可以用来加密一些比较大的数据。
 * (比如自定义的数据格式)
 */
public class Hchar {

    /**
     * 将字符串转换为数字字符串。默认不添加间隔字符串。
     * @param info 初始字符串
     * @return 加密后的字符串
     */
    public static String convertFullStringToHCHAR(String info){
        return convertFullStringToHCHAR(info, constants[0]);
    }

    /**
     * 将字符串转换为数字字符串，每个字符转换为其数值。
     * @param info 初始字符串
     * @param space 间隔字符串的间隔，0为不添加
     * @return 加密后的字符串
     */
    public static String convertFullStringToHCHAR(String info, int space){
        // Output starts from the table's first entry; an empty input yields only that entry
        // followed by the closing entry at index 3.
        String rst = strings[constants[0]];

        int hiddent = constants[0];
        int x;
        for(x = constants[0]; isLessThan(x, info.length()); x++){
            char allChar = info.charAt(x);

            rst += getIntByChar(allChar);

            // Adds the index 1 separator after every code except the last; for "abc" with space 2
            // the output is entry 0, 97, sep, 98, sep, group mark, 99, entry 3.
            if(isLessThan(x, info.length() - constants[1])){
                rst += strings[constants[1]];
            }

            hiddent ++;

            // hiddent counts codes since the last group mark; a space of 0 or below disables
            // marks, which is what the one-argument overload passes.
            if(isAtLeast(hiddent, space) && isPositive(space)){
                rst += strings[constants[2]];
                hiddent = constants[0];
            }
        }

        rst += strings[constants[3]];

        return rst;
    }

    /**
     * 解码数字字符串
     * @param oginalstring 初始数字字符串
     * @return 解码后的字符串
     */
    public static String convertHCHARtoString(String oginalstring){
        String[] data = oginalstring.split(strings[constants[4]]);

        String rst = strings[constants[5]];

        for(String i : data){
            // Each piece goes through four replacements before parsing, so it must reduce to a
            // plain decimal number or Integer.valueOf throws NumberFormatException.
            i = i.replace(strings[constants[6]], strings[constants[7]]);
            i = i.replace(strings[constants[8]], strings[constants[9]]);
            i = i.replace(strings[constants[10]], strings[constants[11]]);
            i = i.replace(strings[constants[12]], strings[constants[13]]);

            int b = Integer.valueOf(i);
            // The cast keeps only the low 16 bits of the parsed number.
            rst += getCharByInt(b);
        }

        return rst;
    }

    /**
     * 两次加密
     * @param b 初始加密字符串
     * @return 加密后字符串
     */
    public static String convert2times(String b){
        // The second pass encodes the digits and separators of the first output, so each input
        // char grows into several codes.
        b = convertFullStringToHCHAR(b);
        b = convertFullStringToHCHAR(b);
        return b;
    }

    /**
     * 两次解码
     * @param b 加密字符串
     * @return 解码后字符串
     */
    public static String deconvert2times(String b){
        // Each call undoes one encoding pass, outermost first.
        b = convertHCHARtoString(b);
        b = convertHCHARtoString(b);
        return b;
    }

    private static String[] strings;
    private static int[] constants;

    static{
        // initConstants must run first because initStrings sizes and indexes the strings array
        // through constants.
        initConstants();
        initStrings();
    }

    private static boolean isAtLeast(int x, int y){
        return x >= y;
    }
    private static boolean isLessThan(int x, int y){
        return x < y;
    }

    private static boolean isPositive(int x){
        return x > 0;
    }

    private static void initStrings(){
        strings = new String[constants[14]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptDesPadded("", "");
        strings[constants[2]] = decryptDes("", "");
        strings[constants[3]] = decryptDesPadded("", "");
        strings[constants[4]] = decryptDes("", "");
        strings[constants[5]] = decryptDesPadded("", "");
        strings[constants[6]] = decryptDes("", "");
        strings[constants[7]] = xorDecode("", "");
        strings[constants[8]] = decryptDes("", "");
        strings[constants[9]] = decryptDesPadded("", "");
        strings[constants[10]] = decryptDes("", "");
        strings[constants[11]] = decryptDes("", "");
        strings[constants[12]] = decryptDes("", "");
        strings[constants[13]] = decryptDesPadded("", "");
    }

    private static void initConstants(){
        // Each slot i holds i, so constants[i] is just the index i; slot 14 gives the strings
        // array length and slot 8 the DES key length.
        constants = new int[15];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 8;
        constants[9] = 9;
        constants[10] = 10;
        constants[11] = 11;
        constants[12] = 12;
        constants[13] = 13;
        constants[14] = 14;
    }

    private static char getCharByInt(int x){
        return (char) x;
    }

    private static int getIntByChar(char x){
        return (int) x;
    }

    /**
     * 解密字符串，以密钥的摘要作为解密密钥。
     * @param arg0 初始字符串
     * @param arg1 密钥
     * @return 解码后字符串，失败返回null
     */
    private static String decryptDes(String arg0, String arg1){
        try{
            MessageDigest digest = MessageDigest.getInstance("");
            // The key is the digest of the UTF-8 key text; any exception is printed and null is
            // returned, which leaves that strings entry null.
            SecretKeySpec setting = new SecretKeySpec(digest.digest(arg1.getBytes(StandardCharsets.UTF_8)), "");

            Cipher tmp = Cipher.getInstance("");

            tmp.init(Cipher.DECRYPT_MODE, setting);

            byte[] dataByte = Base64.getDecoder().decode(arg0.getBytes(StandardCharsets.UTF_8));
            byte[] crypt = tmp.doFinal(dataByte);

            return new String(crypt, StandardCharsets.UTF_8);
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 解密字符串，采取DES解密，密钥摘要截取为8字节。
     * @param arg0 初始字符串
     * @param arg1 密钥
     * @return 解码后字符串，失败返回null
     */
    private static String decryptDesPadded(String arg0, String arg1){
        try{
            MessageDigest digest = MessageDigest.getInstance("");
            // Arrays.copyOf truncates the digest, or pads it with zero bytes, to the 8 bytes a DES
            // key takes.
            SecretKeySpec setting = new SecretKeySpec(Arrays.copyOf(digest.digest(arg1.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");

            Cipher tmp = Cipher.getInstance("DES");

            tmp.init(Cipher.DECRYPT_MODE, setting);

            byte[] dataByte = Base64.getDecoder().decode(arg0.getBytes(StandardCharsets.UTF_8));
            byte[] crypt = tmp.doFinal(dataByte);
            return new String(crypt, StandardCharsets.UTF_8);
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 解密字符串，采取XOR的方式。
     * @param arg0 初始字符串
     * @param arg1 密钥
     * @return 解码后字符串
     */
    private static String xorDecode(String arg0, String arg1){
        // The Base64-decoded text is XORed char by char with the key, cycling through the key by
        // index modulo its length.
        arg0 = new String(Base64.getDecoder().decode(arg0.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder builder = new StringBuilder();
        char[] keys = arg1.toCharArray();
        int x = constants[0];
        for(char c: arg0.toCharArray()){
            builder.append((char) (c ^ keys[x % keys.length]));
            x ++;
        }

        return String.valueOf(builder);
    }
}
