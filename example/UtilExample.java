import java.io.File;

import ixtator.andrew.util.DirLister;
import ixtator.andrew.util.FileTester;
import ixtator.andrew.util.HelpBrowser;
import ixtator.andrew.util.ManipulateString;

/** Lists a directory with its extensions and file flags, then shows the help page.
**Run from the project's root: java -cp target/classes example/UtilExample.java DIR
*/
public class UtilExample
{
   public static void main(String[] args)
   {
      // Without an argument the working directory is listed.
      String dir = args.length > 0 ? args[0] : ".";
      DirLister lister = new DirLister(dir, DirLister.FILES_AND_DIRECTORIES);
      lister.setRelativePath(true);
      String[] list = lister.getList();
      for(int i=0; i < list.length; i++)
      {
         // List entries are relative to dir, so each is joined back onto it before its flags are
         // tested.
         int flags = FileTester.test(false, new File(dir, list[i]));
         System.out.println(list[i] + "  extension: " + ManipulateString.getExtension(list[i]) + "  flags: " + flags);
      }
      System.out.println("Total: " + lister.getTotal());
      // Shows intro.html from the working directory until Ok is pressed.
      new HelpBrowser(410, 380);
   }
}
