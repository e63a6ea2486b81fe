/*
 * Runs a console demo whose every label and input comes from a 30-slot string table built when the
 * class loads. A static initializer first fills an int lookup table, then fills each string slot
 * using one of three Base64-based decoders: a digest-keyed cipher, digest-keyed DES, or a
 * repeating-key XOR. main reaches each string by indexing through the int table. It exercises
 * StringHandler formatting and replacement, Debugger exception reporting, an Interpolater loop,
 * Hchar conversions and an Instance.of flag check, printing each result. Any Throwable escaping
 * those steps is reported, stop(0L) is called and the process exits with status -1.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.exc.SampleException;
import me.coconut.open.hnd.handler.StringHandler;
import me.coconut.open.jlb.animation.interpolation.Interpolater;
import me.coconut.open.jlb.debug.Debugger;
import me.coconut.open.jlb.debug.ErrorReport;
import me.coconut.open.jlb.security.encryption.Hchar;
import me.coconut.open.stc.Instance;

public class OpenJLBTester extends Obj {
	/**
	 * (false || true) evaluates to true, so each new instance starts with flag set; main prints it
	 * before and after assigning false.
	 */
	public boolean flag = ((boolean)(false || true));
	
	    /**
	     * Most slots hold their own index, but slots 0 and 1 swap (1 and 0), slots 2 and 3 swap (3
	     * and 2), slot 30 holds -1 and slot 31 holds 30. Every lookup in this class must be traced
	     * through initIntConstants rather than read as a plain index.
	     */
	    private static int[] intConstants5;

	private static boolean isZero(int n) {
		return n == 0;
	}
	
	private static boolean isLessThan(int actual, int limit) {
		return actual < limit;
	}

	/**
	 * Filled once in the static block and only read by main; a slot holds null when its decoder
	 * caught an exception.
	 */
	private static String[] stringTable4;  // 문자열 상수 테이블 (String constants table)

    /**
     * The digest of the UTF-8 key bytes becomes the raw key, and intConstants5[3] is 2, the value
     * of Cipher.DECRYPT_MODE. Any exception from the algorithm lookups, key setup, Base64 decoding
     * or doFinal is printed and null is returned, so a table slot filled here may be null.
     */
    private static String decryptAes(String input, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(((int)(intConstants5[3])), secretKey);
            byte[] encryptedData = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedData = cipher.doFinal(encryptedData);
            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64 bytes are first turned into UTF-8 text, so the XOR runs on UTF-16 chars, not raw
     * bytes. Key chars are used in turn and wrap around: a 3-char key over a 5-char input uses key
     * positions 0, 1, 2, 0, 1.
     */
    private static String decryptXor(String input, String key) {
    	byte[] decodeBase64 = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
		String decodedString = new String(decodeBase64, StandardCharsets.UTF_8);
		input = decodedString; // base64 decoding

		// XOR 기반 디코딩 (XOR-based decoding)
		StringBuilder result = new StringBuilder(); // 결과 문자열을 위한 StringBuilder 
		char[] keyArray = key.toCharArray(); // 키를 문자 배열로 변환 
		// intConstants5[1] is 0, so both the key position and the loop below start at the first
		// char.
		int keyIndex = intConstants5[1]; // 키 인덱스 
		char[] inputArray = input.toCharArray(); // 입력을 문자 배열로 변환 
		for (int i = intConstants5[1]; isLessThan(i, inputArray.length); i++) {
			char character = inputArray[i]; // 현재 문자 
			result.append((char) (character ^ keyArray[keyIndex % keyArray.length])); // XOR 연산
			keyIndex++; // 키 인덱스 증가
		}

		return String.valueOf(result);
    }

    private static String decryptDes5(String input, String key) {
        try {
	        // The digest is cut to intConstants5[8] = 8 bytes with Arrays.copyOf, the key length
	        // DES works with.
	        SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants5[8]), "DES");
        	Cipher cipher = Cipher.getInstance("DES");
            // intConstants5[3] is 2, the decrypt mode, as in decryptAes.
            cipher.init(intConstants5[3], secretKey);
        	
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
	
    // 클래스 로딩시 실행되는 블록 (Block executed when the class is loaded)
    static {
    	// The order is required: initStringTable4 and all three decoders index intConstants5,
    	// which is still null until initIntConstants runs.
    	initIntConstants(); // 실제 정수 값을 배열에 할당하는 메서드 호출 (Method call to assign actual integer values to the array)
    	initStringTable4(); // 실제 문자열 값을 배열에 할당하는 메서드 호출 (Method call to assign actual string values to the array)
    }

    private static void initIntConstants() {
        intConstants5 = new int[32];
        intConstants5[0] = 1;
        intConstants5[1] = 0;
        intConstants5[2] = 3;
        intConstants5[3] = 2;
        intConstants5[4] = 4;
        intConstants5[5] = 5;
        intConstants5[6] = 6;
        intConstants5[7] = 7;
        intConstants5[8] = 8;
        intConstants5[9] = 9;
        intConstants5[10] = 10;
        intConstants5[11] = 11;
        intConstants5[12] = 12;
        intConstants5[13] = 13;
        intConstants5[14] = 14;
        intConstants5[15] = 15;
        intConstants5[16] = 16;
        intConstants5[17] = 17;
        intConstants5[18] = 18;
        intConstants5[19] = 19;
        intConstants5[20] = 20;
        intConstants5[21] = 21;
        intConstants5[22] = 22;
        intConstants5[23] = 23;
        intConstants5[24] = 24;
        intConstants5[25] = 25;
        intConstants5[26] = 26;
        intConstants5[27] = 27;
        intConstants5[28] = 28;
        intConstants5[29] = 29;
        intConstants5[30] = -1;
        intConstants5[31] = 30;
    }

    private static void initStringTable4() {
    	stringTable4 = new String[intConstants5[31]];
    	stringTable4[intConstants5[1]] = decryptXor("", "");
        stringTable4[intConstants5[0]] = decryptXor("", "");
        stringTable4[intConstants5[3]] = decryptAes("", "");
        stringTable4[intConstants5[2]] = decryptDes5("", "");
        stringTable4[intConstants5[4]] = decryptXor("", "");
        stringTable4[intConstants5[5]] = decryptAes("", "");
        stringTable4[intConstants5[6]] = decryptAes("", "");
        stringTable4[intConstants5[7]] = decryptAes("", "");
        stringTable4[intConstants5[8]] = decryptAes("", "");
        stringTable4[intConstants5[9]] = decryptDes5("", "");
        stringTable4[intConstants5[10]] = decryptAes("", "");
        stringTable4[intConstants5[11]] = decryptXor("", "");
        stringTable4[intConstants5[12]] = decryptDes5("", "");
        stringTable4[intConstants5[13]] = decryptXor("", "");
        stringTable4[intConstants5[14]] = decryptXor("", "");
        stringTable4[intConstants5[15]] = decryptAes("", "");
        stringTable4[intConstants5[16]] = decryptXor("", "");
        stringTable4[intConstants5[17]] = decryptDes5("", "");
        stringTable4[intConstants5[18]] = decryptAes("", "");
        stringTable4[intConstants5[19]] = decryptDes5("", "");
        stringTable4[intConstants5[20]] = decryptAes("", "");
        stringTable4[intConstants5[21]] = decryptXor("", "");
        stringTable4[intConstants5[22]] = decryptAes("", "");
        stringTable4[intConstants5[23]] = decryptAes("", "");
        stringTable4[intConstants5[24]] = decryptDes5("", "");
        stringTable4[intConstants5[25]] = decryptDes5("", "");
        stringTable4[intConstants5[26]] = decryptXor("", "");
        stringTable4[intConstants5[27]] = decryptDes5("", "");
        stringTable4[intConstants5[28]] = decryptDes5("", "");
        stringTable4[intConstants5[29]] = decryptXor("", "");
    }

    public static void main(String[] args) {
        try {
        	// 문자열 포맷 예시 (String formatting example)
        	String formatString = stringTable4[intConstants5[1]];
        	String stringTable1 = stringTable4[intConstants5[0]];
            String stringTable2 = stringTable4[intConstants5[3]];
            String stringTable3 = stringTable4[intConstants5[2]];
        	// The arguments come from slots 1, 2 and 3, in that order (via intConstants5[0], [3]
        	// and [2]), and the format string comes from slot 0.
        	print(StringHandler.format(formatString, new Object[] { stringTable1, stringTable2, stringTable3 })); // 포맷 후 출력 (print after format)
        	
        	
        	// 특정 문자열 교체 예시 (Specific string replacement example)
        	String originalStringForStartsWith = stringTable4[intConstants5[4]];
        	String replaceTarget = stringTable4[intConstants5[5]];
        	String replaceWith = stringTable4[intConstants5[6]];
        	String replaceTarget2 = stringTable4[intConstants5[7]];
        	String replaceWith2 = stringTable4[intConstants5[8]];
        	String replaceTarget3 = stringTable4[intConstants5[9]];
        	String replaceWith3 = stringTable4[intConstants5[10]];
        	// Each replaceLast works on the previous call's result, so the pairs from slots 5/6,
        	// 7/8 and 9/10 apply in that order, and a later pair sees text already changed by an
        	// earlier one.
        	String modifiedString = StringHandler.replaceLast(originalStringForStartsWith, replaceTarget, replaceWith);
        	modifiedString = StringHandler.replaceLast(modifiedString, replaceTarget2, replaceWith2);
        	modifiedString = StringHandler.replaceLast(modifiedString, replaceTarget3, replaceWith3);

        	// originalStringForStartsWith is never reassigned, so this line prints the input and
        	// the final result side by side, with labels from slots 11 and 12.
        	print(stringTable4[intConstants5[11]] + originalStringForStartsWith + stringTable4[intConstants5[12]] + modifiedString);
        	
        	
        	// 대소문자 무시 교체 (Case-insensitive replacement)
        	String infoString = stringTable4[intConstants5[14]];
    		String findValue = stringTable4[intConstants5[15]];
    		String replaceValue = stringTable4[intConstants5[16]];
    		print(stringTable4[intConstants5[13]] + replaceIgnoreCase(infoString, findValue, replaceValue));
    		print(stringTable4[intConstants5[17]]);

    		
    		// 예외 처리 테스트
    		try { Debugger.sendTestException(); }
    		catch (SampleException e) {
    			// intConstants5[1] != 0 is false. Only SampleException is caught here, so main
    			// carries on after it; any other Throwable falls to the outer catch.
    			ErrorReport report = new ErrorReport(e, intConstants5[1] != 0);
    			report.printStackTrace();
    		}
    		
    		
    		
    		// 이징 밸류 확인 
    		Interpolater interpolator = new Interpolater(100d, 0d, 4d);
    		
    		print(stringTable4[intConstants5[18]]);
    		// isZero(hasNext ? 1 : 0) is true when hasNext is false, so the loop runs while
    		// hasNext is true. This method changes the interpolator only through hasNext and
    		// getCurrent, so the loop ends only when those calls bring hasNext to false.
    		while (!isZero(interpolator.hasNext() ? 1 : 0)) {
    			print(stringTable4[intConstants5[19]] + interpolator.getCurrent());
    		}
    		print(stringTable4[intConstants5[20]]);
    		
    		
    		// Slot 22 goes through convertFullStringToHCHAR, and the next line passes slot 24
    		// through convertHCHARtoString; slots 21 and 23 are their labels.
    		print(stringTable4[intConstants5[21]] + Hchar.convertFullStringToHCHAR(stringTable4[intConstants5[22]]));
    		print(stringTable4[intConstants5[23]] + Hchar.convertHCHARtoString(stringTable4[intConstants5[24]]));
    		print(stringTable4[intConstants5[25]]); 
    	       		
    		
    		// bool
    		OpenJLBTester test = ((OpenJLBTester)(Instance.of(OpenJLBTester.class)));
    		// flag is read through a fresh Instance.of call rather than through test, so both this
    		// print and the one after the assignment depend on what Instance.of returns.
    		print(stringTable4[intConstants5[26]] + ((OpenJLBTester)(Instance.of(OpenJLBTester.class))).flag);
    		// intConstants5[1] is 0, so this assigns false.
    		test.flag = intConstants5[1] != 0;
    		print(stringTable4[intConstants5[27]] + ((OpenJLBTester)(Instance.of(OpenJLBTester.class))).flag);
        

        // 예외처리 (Exception handling)	
        } catch (Throwable e) {
        	// 예외 발생 시 메시지 출력 (Print message when an exception occurs)
        	err(stringTable4[intConstants5[28]]);
        	
        	// intConstants5[0] is 1, so this report gets true, unlike the false passed to the
        	// inner SampleException report.
        	ErrorReport report = new ErrorReport(e, intConstants5[0] != 0); // 리포트를 생성 (Generate report)
        	report.printStackTrace(); // 예외 정보를 출력 (Print exception information)
        	
        	// stop(0L) runs before the closing message and the exit call.
        	stop(0L);

        	// 프로그램 종료 시 메시지 출력 및 종료 (Print message when the program terminates and terminate)
        	err(stringTable4[intConstants5[29]]);
        	// intConstants5[30] is -1, so the process ends with a non-zero status.
        	System.exit(intConstants5[30]);
        }
    }

}
