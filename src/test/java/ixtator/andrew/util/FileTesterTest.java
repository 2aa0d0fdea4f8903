package ixtator.andrew.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTesterTest
{
   @Rule
   public TemporaryFolder Temp = new TemporaryFolder();

   @Test
   public void flagsEachKindOfFile() throws Exception
   {
      File full = Temp.newFile("full.txt");
      FileWriter writer = new FileWriter(full);
      writer.write("text");
      writer.close();
      assertEquals(FileTester.IS_OK, FileTester.test(false, full));
      assertEquals(FileTester.HAS_ZERO_SIZE, FileTester.test(false, Temp.newFile("empty.txt").getPath()));
      assertEquals(FileTester.IS_A_DIRECTORY, FileTester.test(false, Temp.getRoot()));
      assertEquals(FileTester.DOES_NOT_EXIST, FileTester.test(false, new File(Temp.getRoot(), "missing")));
      assertEquals(FileTester.HAS_ZERO_SIZE + FileTester.IS_HIDDEN, FileTester.test(false, Temp.newFile(".hidden")));
   }
}
