/*
 * Runtime step that asks a package variable to load from the given file value, then continues at
 * the next instruction.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHLoadPackage extends LHHandler {

   private BHPackage pkg;
   private LVValue file;

   public BHLoadPackage(int line,BHPackage pkg,LVValue file) {
      this.line=line;
      this.pkg=pkg;
      this.file=file;
   }

   public int execute() throws LRError {
      pkg.load(file);
      return pc+1;
   }
}
