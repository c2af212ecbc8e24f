// Stand-in for javax.baja.file.BIFile of the Niagara framework: a file whose bytes can be read.
package javax.baja.file;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public interface BIFile
{
  byte[] read() throws IOException;

  /** A file packed in a module: a resource on the module's class path. */
  final class ModuleFile extends BObject implements BIFile
  {
    private final String path;

    public ModuleFile(String path) { this.path = path; }

    public byte[] read() throws IOException
    {
      try (InputStream in = ModuleFile.class.getClassLoader().getResourceAsStream(path))
      {
        if (in == null) throw new FileNotFoundException(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
      }
    }

    public Type getType() { return Sys.loadType(ModuleFile.class); }
  }
}
