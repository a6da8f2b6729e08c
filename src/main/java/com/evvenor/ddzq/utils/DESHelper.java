/*
 * Encrypts and decrypts strings with DES, turning the cipher bytes into Base64 text so they can
 * travel as a string. Both methods take the same steps: build a key from the password bytes, set
 * up the cipher for the chosen direction, then convert between UTF-8 text, cipher bytes and
 * Base64. doWork_needpwd takes the key from the caller, while doWork uses a key string fixed in
 * code. Decryption only works if the same key string was used to encrypt.
 */
package com.evvenor.ddzq.utils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 有几种des加密，这里采用DES/ECB模式，因为这种不用管初始化向量，只需一个密钥
 * 这种类会是后台的一些数据加密，解密。要与后台协调好
 *
 */

public class DESHelper {

    /**
     * 加解密
     *
     * @param data：明文或者密文
     * @param pwd：密钥
     * @param isEncrypt：true加密  false解密
     * @return 结果，失败时为null
     */
    public static String doWork_needpwd(String data, String pwd, boolean isEncrypt) {
        // Stays null unless every step succeeds, so callers must check for null.
        String ret = null;
        try {
            // DES算法要求有一个可信任的随机数源
            SecureRandom sr = new SecureRandom();

            // 从原始密匙数据创建DESKeySpec对象
            DESKeySpec dks = new DESKeySpec(pwd.getBytes());

            // 创建一个密匙工厂，然后用它把DESKeySpec转换成
            // 一个SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // DESKeySpec reads only the first 8 bytes of the password's default-charset bytes and
            // throws if there are fewer than 8, which ends in a null result.
            SecretKey securekey = keyFactory.generateSecret(dks);

            Cipher cipher = Cipher.getInstance("DES");

            if (isEncrypt == true) {//加密
                cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
                // Plaintext is encoded as UTF-8 before encryption, and the cipher bytes are
                // Base64-encoded by the static encode.
                ret = Base64Utils.encode(cipher.doFinal(data.getBytes("UTF-8")));

            } else {//解密
                Base64Utils base64Utils = new Base64Utils();
                // Decryption reverses those steps: Base64 text to cipher bytes, decrypt, then read
                // the bytes as UTF-8.
                byte encodeByte[]=base64Utils.decode(data);
                cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
                byte decoder[] = cipher.doFinal(encodeByte);
                ret = new String(decoder, "UTF-8");
            }

        } catch (Exception e) {
            // Any failure, such as a bad key, malformed Base64 or wrong padding, is only printed
            // here, and the method returns null.
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 加解密
     *
     * @param data：明文或者密文
     * @param isEncrypt：true加密  false解密
     * @return 结果，失败时为null
     */
    public static String doWork(String data, boolean isEncrypt) {
        String ret = null;
        try {
            // The other side has to use this same key string, or decryption fails and returns
            // null.
            String pwd = "YOUR_KEY";

            // DES算法要求有一个可信任的随机数源
            SecureRandom sr = new SecureRandom();

            // 从原始密匙数据创建DESKeySpec对象
            DESKeySpec dks = new DESKeySpec(pwd.getBytes());

            // 创建一个密匙工厂，然后用它把DESKeySpec转换成
            // 一个SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(dks);

            Cipher cipher = Cipher.getInstance("DES");

            if (isEncrypt == true) {//加密
                cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
                ret = Base64Utils.encode(cipher.doFinal(data.getBytes("UTF-8")));

            } else {//解密
                Base64Utils base64Utils = new Base64Utils();
                byte encodeByte[]=base64Utils.decode(data);
                cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
                byte decoder[] = cipher.doFinal(encodeByte);
                ret = new String(decoder, "UTF-8");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

}
