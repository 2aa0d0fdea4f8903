/*
 * Checks ManipulateString's helpers by example: extracting numbers from either end of a string,
 * removing a prefix or suffix, padding integers, and splitting paths built with File.separator.
 * Most groups pair a matching case with a non-matching one, which is expected to return the input
 * unchanged or empty.
 */
package ixtator.andrew.util;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class ManipulateStringTest
{
   @Test
   public void extractsNumbersBothWays()
   {
      // With the index first and -1, the first digit run "12" is expected; with the string first,
      // the last run "34" is expected.
      assertEquals("12", ManipulateString.extractNumber(-1, "ab12cd34"));
      assertEquals("", ManipulateString.extractNumber(2, "ab12cd34"));
      assertEquals("34", ManipulateString.extractNumber("ab12cd34", -1));
      assertEquals("", ManipulateString.extractNumber("12abcd", 3));
      // Digit runs that touch the end or the start of the string must still be found.
      assertEquals("5", ManipulateString.extractNumber(-1, "abc5"));
      assertEquals("5", ManipulateString.extractNumber("5abc", -1));
   }

   @Test
   public void trimsPrefixAndSuffix()
   {
      assertEquals("name.txt", ManipulateString.trimPrefix("old_", "old_name.txt"));
      assertEquals("name.txt", ManipulateString.trimPrefix("new_", "name.txt"));
      assertEquals("name", ManipulateString.trimSuffix("name.txt", ".txt"));
      assertEquals("name.txt", ManipulateString.trimSuffix("name.txt", ".log"));
   }

   @Test
   public void padsNumbers()
   {
      // Argument order picks the side: (int, width, char) pads on the right to "42***", and (char,
      // int, width) pads on the left to "00042".
      assertEquals("42***", ManipulateString.intToStringPadChar(42, 5, '*'));
      assertEquals("00042", ManipulateString.intToStringPadChar('0', 42, 5));
      // A width smaller than the digit count leaves the number whole, not cut to three digits.
      assertEquals("12345", ManipulateString.intToStringPadChar('0', 12345, 3));
   }

   @Test
   public void splitsFileNames()
   {
      String dir = "a" + File.separator + "b";
      String name = dir + File.separator + "c.txt";
      assertEquals("c.txt", ManipulateString.getName(name));
      assertEquals(dir, ManipulateString.getPath(name));
      assertEquals("txt", ManipulateString.getExtension(name));
      // trimExtension keeps the directory part and drops only ".txt".
      assertEquals(dir + File.separator + "c", ManipulateString.trimExtension(name));
   }
}
