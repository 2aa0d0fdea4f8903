package ixtator.andrew.util;

import java.io.File;

/** Class that uses File statics and method calls to determine
the File object attributes and errors with permisions to read and write.
*/
public class FileTester
{
   /** Everything went ok.	 */
   public static final int IS_OK = 0;
   /** File is zero size.	 */
   public static final int HAS_ZERO_SIZE = 1;
   /** File does not exist.	 */
   public static final int DOES_NOT_EXIST = 2;
   /** File is not readable.	 */
   public static final int NOT_READABLE = 4;
   /** File is not writable.	 */
   public static final int NOT_WRITEABLE = 8;
   /** File is a directory.	 */
   public static final int IS_A_DIRECTORY = 16;
   /** File is null.	 */
   public static final int IS_NULL = 32;
   /** File is hidden.	 */
   public static final int IS_HIDDEN = 64;

   public static int test(String fname)
   {
      // All state is static, so concurrent calls overwrite each other's status and file.
      ReturnStatus = IS_OK;
      // A null String is handed on as a null File, which test() reports as IS_NULL.
      FILE_NAME = fname == null ? null : new File(fname);
      return test();
   }

   public static int test(File fname)
   {
      ReturnStatus = IS_OK;
      FILE_NAME = fname;
      return test();
   }

   /**
    * Verbose stays at the given value for later calls that do not pass one, because it is static.
    */
   public static int test(boolean verbose, String fname)
   {
      ReturnStatus = IS_OK;
      Verbose = verbose;
      FILE_NAME = fname == null ? null : new File(fname);
      return test();
   }

   public static int test(boolean verbose, File fname)
   {
      ReturnStatus = IS_OK;
      Verbose = verbose;
      FILE_NAME = fname;
      return test();
   }

   protected static int test()
   {
      boolean zeroSize = false;
      if(FILE_NAME == null)
      {
         if(Verbose)
            reportAttributes(IS_NULL);
         return IS_NULL;
      }
      // A missing file returns DOES_NOT_EXIST alone; no other flag is combined with it.
      if(FILE_NAME.exists())
      {
         if(FILE_NAME.isDirectory())
            ReturnStatus += IS_A_DIRECTORY;
         if(!FILE_NAME.canRead())
            ReturnStatus += NOT_READABLE;
         if(!FILE_NAME.canWrite())
            ReturnStatus += NOT_WRITEABLE;
         zeroSize = FILE_NAME.length() < 1;
         // An empty file is flagged only when it is not a directory, since a directory's length()
         // says nothing about its contents.
         if(zeroSize && !((ReturnStatus & IS_A_DIRECTORY) > 0))
            ReturnStatus += HAS_ZERO_SIZE;

         if(FILE_NAME.isHidden())
            ReturnStatus += IS_HIDDEN;

         // Flags add up as separate bits, e.g. an empty read-only file gives 1 + 8 = 9.
         if(ReturnStatus > 0 && Verbose)
            reportAttributes(ReturnStatus);
      }
      else
      {
         if(Verbose)
            reportAttributes(DOES_NOT_EXIST);
         return DOES_NOT_EXIST;
      }
      return ReturnStatus;
   }

   public static void reportAttributes(int flagSet)
   {
      int len = ERROR.length - 1;
      // Bit i maps to ERROR[i+1] because index 0 holds the empty entry. Bit 0 (empty) prints "file
      // is empty." and bit 3 (8) prints "file is not writable.".
      if(flagSet < 0 || flagSet > Math.pow(2,  len))
         return;
      for(int i=0; i < len; i++)
         if((flagSet & (int)Math.pow(2, i)) > 0)
           System.err.println(ERROR[i+1]);
   }

   private static final String[] ERROR = {new String(), "file is empty.", "file does not exist.", "file is not readable.",
                                   "file is not writable.", "file is a directory.", "file is NULL.", "file is a hidden."};
   private static int ReturnStatus = IS_OK;
   private static boolean Verbose = true;
   private static File FILE_NAME;
}
