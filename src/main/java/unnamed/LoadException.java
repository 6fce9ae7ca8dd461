package unnamed;

public class LoadException extends Exception {
   public LoadException(String message) {
      super(message);
   }

   private String fileName = "";
   private String keyPath = "";

   // {exception}: itself when it is one, else one with its message and cause
   public static LoadException wrap(Object... args) {
      Exception cause = (Exception) args[0];
      if (cause instanceof LoadException) {
         return (LoadException) cause;
      }
      LoadException wrapped = new LoadException(cause.getMessage());
      wrapped.initCause(cause);
      return wrapped;
   }

   // {key}: the key is put before the path of keys where it failed
   public void prependKey(Object[] args) {
      this.keyPath = this.keyPath.isEmpty() ? (String) args[0] : args[0] + "." + this.keyPath;
   }

   public void setFileName(Object[] args) {
      this.fileName = (String) args[0];
   }

   @Override
   public String getMessage() {
      return this.fileName + " " + this.keyPath + ": " + super.getMessage();
   }
}
