/*
 * A singleton holding MD5, AES and hex helpers, plus a transaction counter and date and time
 * stamps. The bUpdateLogNo flag decides whether the getters produce fresh values, by advancing the
 * counter and reading the clock, or repeat the last ones. With updates off, a caller can read the
 * same stamp and number again. Results pass through private hex or character conversions of byte
 * arrays.
 */
package com.symevan.benefitcode.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
	
	
	private static final byte[] MSTKEY0 = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
		0x00, 0x00, };
	private static final byte[] MSTKEY = { 0x00, 0x00, 0x00,
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, };
	
	private long transLog;
    private String transDate;
    private String transTime;
    private boolean bUpdateLogNo = true;
    
    private static CryptoUtils instance = null;
    private CryptoUtils(){
    }
    /**
     * Created on the first call and reused afterwards, so all callers share the counter and the
     * cached stamps.
     */
    public static CryptoUtils getInstance(){
    	if (instance == null)
    		instance = new CryptoUtils();
    	return instance;
    }
	
	public String getTransTime() {
		// With updates off, this returns the value stored by its own previous call, which is null
		// if it was never called with updates on.
		if (bUpdateLogNo) {
			SimpleDateFormat sDateFormat = new SimpleDateFormat("HHmmss");
			this.transDate = sDateFormat.format(new Date());
			return transDate;
		} else
			return transDate;
	}

	public String getTransDate() {
		if (bUpdateLogNo) {
			SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
			this.transTime = sDateFormat.format(new Date()); 
			return transTime;
		} else
			return transTime;
	}
	
	public void setTransLogNo(long logNo) {
		this.transLog = logNo;
	}
	
	/**
	 * Advances the counter only while updates are on. It then left-pads to six digits and keeps
	 * the last six: 42 becomes "000042" and 1234567 becomes "234567".
	 */
	public String getTransLogNo() {
		if (bUpdateLogNo) {
			transLog++;
			if (transLog < 0L)
				transLog = -transLog;
		}
		
	    String sResult = Long.toString(transLog);
		while (sResult.length() < 6) {
			sResult = '0' + sResult;
		}
	    return sResult.substring(sResult.length() - 6, sResult.length());
	}
	
	public void setTransLogUpdate(boolean isNeedUpdate) {
		bUpdateLogNo = isNeedUpdate;
	}
	
	public String EncodeDigest(byte[] buf) {

		String sResult = null;

		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			algorithm.reset();
			algorithm.update(buf);
			// Digest of the whole buffer as 32 upper-case hex characters; the method returns null
			// when MD5 is unavailable.
			sResult = toHexString(algorithm.digest(), "").toUpperCase();
		} catch (NoSuchAlgorithmException ex) {
			;
		}
		return sResult;
	}
	
	/**
	 * Returns the ciphertext as upper-case hex, or "" after printing the stack trace if the key,
	 * the cipher setup or the input fails.
	 */
	public String encryptAES(byte[] key, byte[] in) {

		String sResult = "";

		try {
			SecretKeySpec skeySpec_encrypt = new SecretKeySpec(key, "AES");

			Cipher cipher_encrypt = Cipher.getInstance("AES");

			cipher_encrypt.init(Cipher.ENCRYPT_MODE, skeySpec_encrypt);

			byte[] encrypted = cipher_encrypt.doFinal(in);

			sResult = toHexString(encrypted, "").toUpperCase();

		} catch (Exception e) {

			e.printStackTrace();
		}

		return sResult;
	}

	public String decryptAES(byte[] key, byte[] in) {

		String sResult = "";

		try {

			SecretKeySpec skeySpec_decrypt = new SecretKeySpec(key, "AES");

			Cipher cipher_decrypt = Cipher.getInstance("AES");

			cipher_decrypt.init(Cipher.DECRYPT_MODE, skeySpec_decrypt);

			byte[] decrypted = cipher_decrypt.doFinal(in);

			// Each decrypted byte becomes one char with a code from 0 to 255, so the result reads
			// as text only when the plaintext uses single-byte characters.
			sResult = toString(decrypted, "");

		} catch (Exception e) {

			e.printStackTrace();

		}

		return sResult;
	}
	
	
	/**
	 * Parses hex text into bytes, with each pair of characters giving one byte, high digit first,
	 * so "1A" gives 16 + 10 = 26. A final odd character is ignored, and a non-hex character counts
	 * as zero.
	 */
	public byte[] bytesToHex(byte[] bufin) {
		int i;
		byte[] bufout;

		bufout = new byte[bufin.length / 2];

		for (i = 0; i < bufin.length / 2; i++) {
			
			if (bufin[i * 2] >= '0' && bufin[i * 2] <= '9')
				bufout[i] = (byte) ((bufin[i * 2] & 0x0F) * 16);

			if (bufin[i * 2] >= 'a' && bufin[i * 2] <= 'f'){
				bufout[i] = (byte) ((bufin[i * 2] - 'a' + 10) * 16);}

			if (bufin[i * 2] >= 'A' && bufin[i * 2] <= 'F')
				bufout[i] = (byte) ((bufin[i * 2] - 'A' + 10) * 16);

			if (bufin[i * 2 + 1] >= '0' && bufin[i * 2 + 1] <= '9')
				bufout[i] += (byte) (bufin[i * 2 + 1] & 0x0F);

			if (bufin[i * 2 + 1] >= 'a' && bufin[i * 2 + 1] <= 'f')
				bufout[i] += (byte) (bufin[i * 2 + 1] - 'a' + 10);

			if (bufin[i * 2 + 1] >= 'A' && bufin[i * 2 + 1] <= 'F')
				bufout[i] += (byte) (bufin[i * 2 + 1] - 'A' + 10);
		}

		return bufout;
	}
	
	private String toHexString(byte[] bytes, String separator) {
		String s2 = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF keeps negative bytes in the range 0 to 255, and single digits get
            // a leading zero so every byte gives two characters.
            String s1 = Integer.toHexString(bytes[i] & 0xFF);
            if (s1.length() == 1)
                s2 += "0";
            s2 += s1;
            s2 +=  separator;
        }
        return s2;
    }
	
	private String toString(byte[] bytes, String separator) {
        String s = "";
        for (int i = 0; i < bytes.length; i++) {
            String s1 = String.valueOf((char) (bytes[i] & 0xFF));
            s  += s1;
            s +=  separator;
        }
        return s;
    }
}
