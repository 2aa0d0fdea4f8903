/*
 * Builds a small temporary tree before each test (a.txt, a.log, and folder sub holding b.txt) and
 * checks what DirLister lists for each list type, with and without recursion, with a java.io
 * filter and a Swing filter, and for a missing or null directory. Every listing goes through
 * sortedList, which switches to relative paths, checks the array length against getTotal and sorts
 * the entries.
 */
package ixtator.andrew.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirListerTest
{
   @Rule
   public TemporaryFolder Temp = new TemporaryFolder();
   private File Root;
   /**
    * File.separator keeps the expected relative path correct on any platform.
    */
   private static final String NESTED = "sub" + File.separator + "b.txt";

   @Before
   public void makeTree() throws Exception
   {
      Root = Temp.getRoot();
      Temp.newFile("a.txt");
      Temp.newFile("a.log");
      Temp.newFolder("sub");
      // The nested file needs sub to exist already, so newFolder must run before this line.
      Temp.newFile(NESTED);
   }

   private String[] sortedList(DirLister lister)
   {
      lister.setRelativePath(true);
      String[] list = lister.getList();
      // getTotal is read after getList, so it is expected to count the listing just produced.
      assertEquals(list.length, lister.getTotal());
      // Sorting makes the comparison independent of the order in which the file system returns
      // entries.
      Arrays.sort(list);
      return list;
   }

   @Test
   public void listsEachTypeRecursiveOrNot()
   {
      DirLister lister = new DirLister(Root, DirLister.FILES_ONLY);
      assertArrayEquals(new String[] {"a.log", "a.txt", NESTED}, sortedList(lister));
      // The same lister is reused, so each setter is expected to take effect on the next getList.
      lister.setListType(DirLister.FILES_AND_DIRECTORIES);
      assertArrayEquals(new String[] {"a.log", "a.txt", "sub", NESTED}, sortedList(lister));
      lister.setListType(DirLister.DIRECTORIES_ONLY);
      assertArrayEquals(new String[] {"sub"}, sortedList(lister));
      lister.setListType(DirLister.FILES_ONLY);
      // With recursion off, sub/b.txt drops out and only the two top-level files remain.
      lister.setRecursion(false);
      assertArrayEquals(new String[] {"a.log", "a.txt"}, sortedList(lister));
   }

   @Test
   public void filtersSelectEntries()
   {
      DirLister lister = new DirLister(new FileFilter()
      {
         public boolean accept(File f)
         {
            return !f.isDirectory();
         }
      });
      lister.setParentNode(Root);
      lister.setListType(DirLister.FILES_AND_DIRECTORIES);
      // The filter rejects sub itself, and the expected result shows its contents are not listed
      // either.
      assertArrayEquals(new String[] {"a.log", "a.txt"}, sortedList(lister));
      lister.setFileFilter(new javax.swing.filechooser.FileFilter()
      {
         public boolean accept(File f)
         {
            return f.isDirectory() || f.getName().endsWith(".txt");
         }

         public String getDescription()
         {
            return "text files";
         }
      });
      lister.setListType(DirLister.FILES_ONLY);
      // This filter accepts directories, so the listing reaches sub/b.txt; FILES_ONLY keeps sub
      // out and the ".txt" test drops a.log.
      assertArrayEquals(new String[] {"a.txt", NESTED}, sortedList(lister));
   }

   @Test
   public void missingOrNullDirectoryGivesNullMarker()
   {
      String[] list = new DirLister().getList(new File(Root, "missing").getPath());
      // A missing directory is expected to give a one-entry "(null)" array rather than an empty
      // one.
      assertArrayEquals(new String[] {"(null)"}, list);
      assertArrayEquals(new String[] {"(null)"}, new DirLister((String)null).getList());
   }
}
