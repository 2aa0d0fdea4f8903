/*
 * Checks the int flags that FileTester.test returns for a written file, an empty file, a
 * directory, a missing path, an empty file whose name starts with a dot, and null. It also checks
 * the messages that reportAttributes prints to standard error. errorsOf captures that output by
 * swapping System.err for an in-memory stream around a Runnable and restoring it in finally.
 */
package ixtator.andrew.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTesterTest
{
   @Rule
   public TemporaryFolder Temp = new TemporaryFolder();

   private String errorsOf(Runnable r)
   {
      PrintStream old = System.err;
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      System.setErr(new PrintStream(out, true));
      try
      {
         r.run();
      }
      finally
      {
         System.setErr(old);
      }
      return out.toString();
   }

   @Test
   public void flagsEachKindOfFile() throws Exception
   {
      File full = Temp.newFile("full.txt");
      // Writing content makes the file non-empty, so IS_OK alone is expected.
      FileWriter writer = new FileWriter(full);
      writer.write("text");
      writer.close();
      assertEquals(FileTester.IS_OK, FileTester.test(false, full));
      assertEquals(FileTester.HAS_ZERO_SIZE, FileTester.test(false, Temp.newFile("empty.txt").getPath()));
      assertEquals(FileTester.IS_A_DIRECTORY, FileTester.test(false, Temp.getRoot()));
      assertEquals(FileTester.DOES_NOT_EXIST, FileTester.test(false, new File(Temp.getRoot(), "missing")));
      // Flags combine by addition: this empty dot-named file is expected to give HAS_ZERO_SIZE
      // plus IS_HIDDEN.
      assertEquals(FileTester.HAS_ZERO_SIZE + FileTester.IS_HIDDEN, FileTester.test(false, Temp.newFile(".hidden")));
   }

   @Test
   public void nullFileGivesIsNull()
   {
      assertEquals(FileTester.IS_NULL, FileTester.test(false, (File)null));
      final int[] status = new int[1];
      // A lambda cannot assign a local variable, so the one-element array carries the result out;
      // passing true is expected to print "file is NULL.".
      String printed = errorsOf(() -> status[0] = FileTester.test(true, (String)null));
      assertEquals(FileTester.IS_NULL, status[0]);
      assertEquals("file is NULL.", printed.trim());
   }

   @Test
   public void reportsEachSetBitOnce()
   {
      assertEquals("file is not writable." + System.lineSeparator() + "file is a hidden.",
                   errorsOf(() -> FileTester.reportAttributes(FileTester.NOT_WRITEABLE + FileTester.IS_HIDDEN)).trim());
      // With the value 200, nothing at all is expected on standard error.
      assertEquals("", errorsOf(() -> FileTester.reportAttributes(200)));
   }
}
