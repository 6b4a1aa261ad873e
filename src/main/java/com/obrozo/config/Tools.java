/*
 * Holds static helpers used across the app: random numbers and order ids, empty-string checks,
 * string splitting, date parsing and formatting, a "time ago" label, email and phone checks, file
 * reading and writing next to the class path root, and bracket-content extraction. The methods
 * keep no shared state, and each call builds its own Random, SimpleDateFormat or Pattern. Several
 * methods build on the others: the date-based order id uses date2Str and getRandomNum, the
 * no-pattern str2StrArray calls the two-argument one, and str2Date uses notEmpty.
 */
package com.obrozo.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public class Tools {
    /**
     * 获取六位随机数
     *
     * @return
     */
    public static int getRandomNum() {
        // nextInt(900000) gives 0 to 899999, so adding 100000 keeps the result in 100000 to
        // 999999, which is always six digits.
        Random rad = new Random();
        return rad.nextInt(900000) + 100000;
    }

    /**
     * 判断字符串是否非空
     *
     * @param s 目标字符串
     * @return 如果是非空则返回true，否则返回false
     */
    public static boolean notEmpty(String s) {
        // The literal text "null" counts as empty here, as it does in isEmpty, but a string of
        // only spaces does not.
        return (s != null && !"".equals(s) && !"null".equals(s));
    }

    /**
     * 判断字符串是否为空
     *
     * @param s 目标字符串
     * @return 如果为空 则返回true,否则返回false
     */
    public static boolean isEmpty(String s) {
        return (s == null || "".equals(s) || "null".equals(s));
    }

    /**
     * 生成UUID
     *
     * @param openHyphen UUID中是否带"-"
     * @return 如果openHyphen!=1，则去掉"-"，返回32位的UUID,否则包含"-"
     */
    public static String getUUID(int openHyphen) {
        // A UUID string has 36 characters with its hyphens and 32 without them, so passing 1 gives
        // 36 characters and any other value gives 32.
        if (openHyphen == 1) {
            return UUID.randomUUID().toString().trim();
        } else {
            return UUID.randomUUID().toString().trim().replaceAll("-", "");
        }
    }

    /**
     * 获取订单编号
     *
     * @return
     */
    public static String getOrderIdByUUId() {

        int machineId = 1;
        // The number comes from the hash of a fresh UUID string, with its sign removed so the
        // padded digits follow the leading machine digit.
        int hashCodeV = UUID.randomUUID().toString().hashCode();
        if (hashCodeV < 0) {
            hashCodeV = -hashCodeV;
        }
        // "%016d" left-pads with zeros, so a hash of 123456789 gives "1" + "0000000123456789" =
        // "10000000123456789".
        return machineId + String.format("%016d", hashCodeV);
    }

    /**
     * 获取订单编号(通过时间)
     *
     * @return
     */
    public static String getOrderIdByDateTime() {
        // The pattern yields 17 digits. Appending the six-digit random number and prefixing "1"
        // gives a 24-character id.
        String str = date2Str(new Date(), "yyyyMMddHHmmssSSS");
        str += getRandomNum();
        return "1" + str;
    }

    /**
     * 指定数字格式化
     *
     * @param obj
     * @param pattern
     * @return
     */
    public static String numberCompletion(Integer obj, String pattern) {
        // The argument is a DecimalFormat pattern; pattern "0000" turns 8 into
        // "0008".
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(obj);
    }

    /**
     * 指定分割字符 分割字符串
     *
     * @param str   待分割的字符串
     * @param regex 分割用的正则
     * @return
     */
    public static String[] str2StrArray(String str, String regex) {
        // Null, "" and "null" all return null rather than an empty array, so callers must check
        // for null.
        if (isEmpty(str)) {
            return null;
        }
        return str.split(regex);
    }

    /**
     * 默认逗号分割字符串
     *
     * @param str 待分割的字符串
     * @return
     */
    public static String[] str2StrArray(String str) {
        // With ",\\s*", "a, b,c" splits into "a", "b" and "c". String.split drops trailing empty
        // strings, so "a," gives only "a".
        return str2StrArray(str, ",\\s*");
    }

    /**
     * 默认格式: yyyy-MM-dd HH:mm:ss
     *
     * @param date
     * @return
     */
    public static String date2Str(Date date) {
        return date2Str(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 串转化成时间
     *
     * @param dateStr
     * @param format
     * @return
     */
    public static Date str2Date(String dateStr, String format) {
        // On a parse failure the current time is returned instead of null. Only empty input yields
        // null.
        if (Tools.notEmpty(dateStr)) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            try {
                return sdf.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
                return new Date();
            }
        } else {
            return null;
        }
    }

    /**
     * 字符串转成另一种时间格式
     *
     * @param dateStr
     * @param format
     * @return
     */
    public static String dateStr2dateStr(String dateStr, String format) {
        if (dateStr != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            try {
                // The text is parsed and then formatted with the same pattern, which rewrites it
                // in that pattern's field widths. Null or unparseable input gives "".
                return sdf.format(sdf.parse(dateStr));
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }

    }

    /**
     * 指定格式化日期
     *
     * @param date
     * @return
     */
    public static String date2Str(Date date, String dateFormat) {
        // A null date gives "" instead of throwing.
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            return sdf.format(date);
        } else {
            return "";
        }
    }

    /**
     * 指定格式-日期转日期
     *
     * @param date
     * @param dateFormat
     * @return
     */
    public static Date dateToDate(Date date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // Formatting and parsing again drops every field the pattern leaves out. For example,
        // "yyyy-MM-dd" yields midnight of that day in the default time zone. The result is null if
        // the parse fails.
        String str = sdf.format(date);
        Date returnDate = null;
        try {
            returnDate = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnDate;
    }

    /**
     * 日期之间的间隔
     *
     * @return
     */
    public static String getTimes(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date now = new Date();
            Date parse = sdf.parse(dateStr);
            // The elapsed milliseconds are split into days, leftover hours, minutes and seconds,
            // and only the largest nonzero unit is shown. For example, 90 000 ms gives day 0, hour
            // 0 and min 1, which shows the minutes label.
            long l = now.getTime() - parse.getTime();
            long day = l / (24 * 60 * 60 * 1000);
            long hour = (l / (60 * 60 * 1000) - day * 24);
            long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            StringBuffer buffer = new StringBuffer();
            // Whole days are shown first; 26h30m gives day=1 and hour=2, so the text reads
            // "1天前".
            if (day > 0) {
                buffer.append(day + "天前");
            } else if (hour > 0) {
                buffer.append(hour + "小时前");
            } else if (min > 0) {
                buffer.append(min + "分钟前");
            } else {
                buffer.append(s + "秒前");
            }
            return buffer.toString();


        } catch (ParseException e) {
            e.printStackTrace();
        }

        // This is reached only when dateStr does not parse in the "yyyy-MM-dd HH:mm:ss" form.
        return "";

    }

    /**
     * 以指定格式写入文件
     *
     * @param msg
     * @param fileName
     */
    public static void writeFile(String fileName, String msg) {
        // The class path root URL, as text, is followed by "../../" and the file name, so the file
        // lands two directories above that root.
        String path = Thread.currentThread().getContextClassLoader()
                .getResource("")
                + "../../";

        path = path.trim() + fileName.trim();

        // 去掉file:/
        path = path.substring(6).trim();
        // A Windows path keeps its drive letter, which puts ':' at index 1. Any other path gets
        // its leading separator back.
        if (path.indexOf(":") != 1) {
            path = File.separator + path;
        }

        BufferedWriter bw = null;
        try {
            // The writer replaces any existing content with msg as UTF-8. Failures are only
            // printed, and the finally block closes the stream when it was opened.
            bw = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(path), "utf-8"));
            bw.write(msg);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 检验邮箱
     *
     * @param email
     * @return
     */
    public static boolean checkEmail(String email) {
        boolean flag = false;
        try {
            // The local part needs at least two characters, with a single optional separator
            // before each further letter or digit. The domain part needs one or more labels, each
            // ending in a dot, and then a top-level part of two or more letters. A null email
            // throws inside the try and gives false.
            String check = "^[a-z0-9A-Z]([-|_|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    /**
     * 检查手机号码
     *
     * @param mobileNumber
     * @return
     */
    public static boolean checkMobileNumber(String mobileNumber) {
        boolean flag = false;
        try {
            Pattern regex = Pattern
                    .compile("^(((13[0-9])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8})|(0\\d{2}-\\d{8})|(0\\d{3}-\\d{7})$");
            Matcher matcher = regex.matcher(mobileNumber);
            flag = matcher.matches();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    /**
     * 读取指定的txt文件里的内容
     *
     * @param txtName
     * @return
     */
    public static String readTxtFile(String txtName) {
        try {
            String path = Thread.currentThread().getContextClassLoader()
                    .getResource("")
                    + "../../";
            // Unlike writeFile, the path is built by removing "file:/" and decoding "%20" to a
            // space, and the drive-letter rule is then applied.
            path = path.replaceAll("file:/", "");
            path = path.replaceAll("%20", " ");
            path = path.trim() + txtName.trim();
            if (path.indexOf(":") != 1) {
                path = File.separator + path;
            }
            File f = new File(path);
            if (f.isFile() && f.exists()) { // 判断文件是否存在
                InputStreamReader read = new InputStreamReader(
                        new FileInputStream(f), "utf-8");// 考虑到编码格式
                BufferedReader bufferedReader = new BufferedReader(read);
                // Only the first line is read and returned. A missing or empty file, or any
                // exception, gives "".
                String lineTxt = bufferedReader.readLine();
                read.close();
                if (lineTxt != null) {
                    return lineTxt;
                }
            } else {
                System.out.println("找不到指定的文件,查看此路径是否正确:" + path);
            }
        } catch (Exception e) {
            System.out.println("读取文件内容出错");
        }

        return "";
    }

    /**
     * 提取所有括号内的内容
     *
     * @return
     */
    public static List<String> getTeacherList(String contentString) {
        // The lookbehind and lookahead leave out the brackets, and the lazy match stops at the
        // first ')' after each '('. For example, "11(207,206,400,401)" gives one item,
        // "207,206,400,401", which is not split on commas.
        String reg = "(?<=\\()(.+?)(?=\\))";
        List<String> strs = new ArrayList<String>();
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(contentString);
        while (m.find()) {
            strs.add(m.group());
        }
        return strs;
    }

    /**
     * test
     */
    public static void main(String[] args) {
        // Prints sample results for checking by hand.
        System.out.println(Tools.getRandomNum());
        System.out.println(checkMobileNumber("18700000000"));
        System.out.println(dateStr2dateStr("2016", "yy"));

        System.out.println(Tools.numberCompletion(8, "10000"));
        System.out.println(Tools.getOrderIdByUUId());

        System.out.println(String.format("%04d", 9));

        System.out.println(Tools.getTeacherList("11(207,206,400,401)"));

    }
}
