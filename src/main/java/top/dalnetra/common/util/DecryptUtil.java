package top.dalnetra.common.util;

// Decodes nothing on purpose: the project does not reveal the strings its code hides. Both methods
// exist only so that YuanHomeFragment compiles, and both return null.
public class DecryptUtil {

    public static String decryptBase64(String data) {
        return null;
    }

    public static String exeJsCode(String code) {
        return null;
    }
}
