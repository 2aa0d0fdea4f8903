package ixtator.andrew.util;

import java.io.File;

public class ManipulateString
{
   /** Just something to catch the version.*/     
   public static final String VERSION = "Version 1.2, July 22, 2002";      

   /** Extract all numbers, up to but not including given index, in an int.
   @param n The index to search up to.
   @param s The String to locate the number within.
   @return A String representation of the int found in the String.
   */
	public static String extractNumber(int n, String s)
	{
   	// place[0] is the first digit index and place[1] the last; -1 means none has been found yet.
   	int[] place = {-1, -1};
      char[] chA = s.toCharArray();
      String intstring = new String();
      int strlen = 0;
      // A negative n means "to the end", so the limit is the length and the last character is
      // checked. Only the first run of digits is returned.
      if(n < 0) // If there is a jump to end past the end of the array...
         strlen = chA.length; // jump to the end of the string.
      else if(n > chA.length-1)
         strlen = chA.length;
      else strlen = n;
      for(int i=0; i < strlen; i++) // start at beginning and work to the index
      {
         if(Character.isDigit(chA[i])) // test for digit
         {
            if(place[0] < 0) // has a start index been found
               place[0] = i;
            try
            {
               // The run can go past strlen. If it reaches the end of the array, the exception is
               // caught and the loop carries on with i past the end, so it stops.
               while(Character.isDigit(chA[i]))
                  place[1] = i++;
               break;
            }
            catch(ArrayIndexOutOfBoundsException aioob) {} // capture beyond string read.
         }
      }
      if(place[0] >= 0)
         intstring = s.substring(place[0], place[1]+1);
      return intstring;
	}// String extractNumber(int n, String s)

   /** Extract all numbers, down to but not up to given index, in length.
   @param n The index to search down to.
   @param s The String to locate the number within.
   @return A String representation of the int found in the String.
   */
	public static String extractNumber(String s, int n)
	{
   	// Searches from the end; place[0] is the last digit found (the highest index) and place[1] the
   	// lowest index of that run.
   	int[] place = {-1, -1};
      char[] chA = s.toCharArray();
      String intstring = new String();
      int strlen = 0;
      // With n outside 1..length-1 the limit is -1, so index 0 is examined too. With n inside
      // that range the scan stops above length-n-1.
      if(n <= 0) // If there is a skip to end past the end of the array...
         strlen = -1; // will scan down to index 0
      else if(n >= chA.length)
         strlen = -1;
      else strlen = (chA.length-n-1); // jump to the zero index.
      for(int i=(chA.length-1); i > strlen; i--) // start at end and work to the index
      {
         if(Character.isDigit(chA[i])) // test for digit
         {
            if(place[0] < 0) // has a start index been found
               place[0] = i;
            try
            {
               while(Character.isDigit(chA[i]))
                  place[1] = i--;
               break;
            }
            catch(ArrayIndexOutOfBoundsException aioob) {} // capture beyond string read.
         }
      }
      if(place[0] >= 0)
         intstring = s.substring(place[1], place[0]+1);
      return intstring;
	}// String extractNumber(s, n)

   /** Attempts to remove a specified prefix from a string if it exists.
   <b>Note</b>:
   Is case sensitive will only trim exact matches. Does not search for
   white space before the prefix.
   @param pre The string to search for.
   @param data The string trim the prefix from.
   @return The trimmed string if the prefix is found or the string as-is if it is not.
   */
   public static String trimPrefix(String pre, String data)
   {
      // An empty prefix always matches and returns the data unchanged.
      if(data.startsWith(pre))
         return data.substring(pre.length());
      else return data;
   }// String trimPrefix()

   /** Attempts to remove a specified suffex from a string if it exists.
   <b>Note</b>:
   Is case sensitive.
   @param data The string trim the suffix from.
   @param sfix The string to search for.
   @return The trimmed string if the suffix is found or the string as-is if it
   is not.
   */
   public static String trimSuffix(String data, String sfix)
   {
      if(data.endsWith(sfix))
         return data.substring(0, data.length()-sfix.length());
      else return data;
   }// String trimSuffix()

   /** Add space (or character) padding to the end of a 
   **string-ized integer up to a max length. However if the
   **passed integer is larger than the max length the string
   **is returned as is.
   @param num Integer to be converted to a string.
   @param maxlen Maximum allowable string length.
   @param pad A char to pad the end with instead
   of a space (0x020) char.
   @return A string initialized as a copy of the 
   argument if any.
   */
   public static String intToStringPadChar(int num, int maxlen, char pad)
   {
      String n = String.valueOf(num);
      int ndigits = n.length();
      StringBuffer answer = null;
      // The pad goes after the digits, e.g. (42, 5, '*') gives "42***". The minus sign of a
      // negative number counts toward the length.
      if(ndigits < maxlen)
      {
         answer = new StringBuffer();
         answer.append(n);
         int diff = maxlen - ndigits;
         for(int i=0; i < diff; i++)
            answer.append(pad);
         return answer.toString();
      }
      else return n;
   }// intToStringPadChar(int num, int maxlen, char pad)

   /** Add space (or character) padding to the beginning of a 
   **string-ized integer up to a max length. However if the
   **passed integer is larger than the max length the string
   **is returned as is.
   @param pad A char to pad the beginning with instead
   of a space (0x020) char.
   @param num Integer to be converted to a string.
   @param maxlen Maximum allowable string length.
   @return A string initialized as a copy of the 
   argument if any.
   */
   public static String intToStringPadChar(char pad, int num, int maxlen)
   {
      String n = String.valueOf(num);
      int ndigits = n.length();
      StringBuffer answer = null;
      // The pad goes before the digits, e.g. ('0', 42, 5) gives "00042". A negative number gives
      // padding before the minus sign.
      if(ndigits < maxlen)
      {
         answer = new StringBuffer();
         int diff = maxlen - ndigits;
         for(int i=0; i < diff; i++)
            answer.append(pad);
         answer.append(n);
         return answer.toString();
      }
      else return n;
   }// intToStringPadChar(char pad, int num, int maxlen)

   /** Extracts the name from a file name removing
   **all path information.
   <p>
   <pre>
   <code>
   String data = ManipulateString.getName("c:\\myfiles\\data\\tmp.dat");
   System.out.println(data);
   </code>
   OUTPUT:
   <br><samp>tmp.dat</samp>
   </pre>
   @param  name The String to extract from.
   @return The name of the file no path.
   */
   public static String getName(String name)
   {
      // Uses the platform separator only, so on Unix a backslash-separated name is returned whole.
      int len = name.lastIndexOf(File.separator);
      if(len < 0) return name;
      // A path that ends with a separator gives an empty name.
      if(len == (name.length() - 1)) return new String();
      return name.substring(len+1);
   }// getName(String name)

   /** Used to trim off the extension of a given file name.
   *<p>
   *<b>NOTE</b>: Does not maintain the period (.).
   *</p>
   <pre>
   **<code>
   **import ixtator.andrew.util.ManipulateString;
   <br>
   **String x = new String();
   **x = ManipulateString.trimExtension("c:\\temp\\hello2.txt");
   **System.out.println(x);
   **</code>
   OUTPUT:
   **<br>
   <samp>c:\temp\hello2</samp>
   **</pre>
   @param s The name of the file to remove the extension from.
   @return The file name (absolute if any) sans extension.
   */
   public static String trimExtension(String s)
   {
      // The last dot anywhere counts, including one in a directory name: "c:\a.b\file" gives
      // "c:\a".
      int ext_i = s.lastIndexOf(".");
      if(ext_i < 0) return s;
      return s.substring(0, ext_i);
   }

   public static final String getVersion()
   {
      System.out.println("\nManipulateString\n----------------" +
                         "\nWritten by Sam Porter\n" +
                         "This trivial class is meant to simplify\n" +
                         "some routine string handling functions.\n" +
                         "See the html help pages for assistance.\n");
      return VERSION;
   }// getVersion()

   /** Used to extract the extension from a given file name.
   *<p>
   <pre>
   **<code>
   **import ixtator.andrew.util.ManipulateString;
   <br>
   **String x = new String();
   **x = ManipulateString.getExtension("c:\\temp\\hello2.txt");
   **System.out.println(x);
   **</code>
   OUTPUT:
   **<br>
   <samp>txt</samp>
   **</pre>
   @param s The name of the file to take the extension from.
   @return The extension without the period, or an empty string if there is none.
   */
   public static String getExtension(String s)
   {
      // A trailing dot gives an empty extension, and a dot in a directory name gives everything
      // after it.
      int ext_i = s.lastIndexOf(".");
      if(ext_i < 0) return new String();
      else return s.substring(ext_i+1);
   }// String getExtension(String s)

   /** Used to extract the path from a given file name.
   @param s The name of the file to take the path from.
   @return The path without the trailing separator, or an empty string if there is none.
   */
   public static String getPath(String s)
   {
      // Uses the platform separator only. A name directly under the root, such as "/x", gives an
      // empty path.
      int sepchar = s.lastIndexOf(File.separatorChar);
      if(sepchar < 0) return new String();
      else return s.substring(0, sepchar);
   }// String getPath(String s)
}// class ManipulateString
