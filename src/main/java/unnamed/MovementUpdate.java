/*
 * Network message for a client's movement state, passed through a PacketBuffer and handed to a
 * PacketHandler. The base type writes only the on-ground flag. The three nested subtypes write
 * position, rotation or both ahead of that flag, then call the base method so the flag always
 * comes last. readFrom must consume fields in the same order writeTo produced them. The
 * hasPosition and hasRotation flags are never written; they come from which subtype is built,
 * which tells the handler which fields are meaningful.
 */
package unnamed;

import java.io.IOException;

public class MovementUpdate implements Streamable<PacketHandler> {
   /**
    * Position and rotation fields stay zero in the base type and are filled only by the subtypes
    * that carry them.
    */
   protected double posX;
   protected double posY;
   protected double posZ;
   protected float pitch;
   protected float yaw;
   protected boolean onGround;
   /**
    * Never serialized; set by subtype constructors or the setters below.
    */
   protected boolean hasPosition;
   protected boolean hasRotation;

   public MovementUpdate() {
   }

   public MovementUpdate(boolean onGround) {
      this.onGround = onGround;
   }

   /**
    * params[0] must be the PacketHandler; it receives this message through handleMovement.
    */
   public void dispatch(Object[] params) {
      ((PacketHandler)params[0]).handleMovement(new Object[]{this});
   }

   @Override
   public void readFrom(Object[] params) throws IOException {
      PacketBuffer buffer = (PacketBuffer)params[0];
      // Any non-zero byte reads as on ground.
      this.onGround = buffer.readUnsignedByte() != 0;
   }

   @Override
   public void writeTo(Object[] params) throws IOException {
      PacketBuffer buffer = (PacketBuffer)params[0];
      buffer.writeByte(this.onGround ? 1 : 0);
   }

   public double getPosX(Object[] params) {
      return this.posX;
   }

   public double getPosY(Object[] params) {
      return this.posY;
   }

   public double getPosZ(Object[] params) {
      return this.posZ;
   }

   public float getPitch(Object[] params) {
      return this.pitch;
   }

   public float getYaw(Object[] params) {
      return this.yaw;
   }

   public boolean isOnGround(Object[] params) {
      return this.onGround;
   }

   public boolean hasPosition(Object[] params) {
      return this.hasPosition;
   }

   public boolean hasRotation(Object[] params) {
      return this.hasRotation;
   }

   /**
    * The setters unbox params[0] as a Boolean, so a null or non-Boolean argument throws.
    */
   public void setHasPosition(Object[] params) {
      this.hasPosition = (Boolean) params[0];
   }

   public void setHasRotation(Object[] params) {
      this.hasRotation = (Boolean) params[0];
   }

   public void setOnGround(Object[] params) {
      this.onGround = (Boolean) params[0];
   }

   @Override
   public void reset(Object[] params) {
      // Does no clearing; it only dispatches to the given handler.
      PacketHandler handler = (PacketHandler) params[0];
      this.dispatch(new Object[]{handler});
   }

   /**
    * Starts false and is set to true by the static block when the class initializes.
    */
   private static boolean initialized;

   static {
      if (!isInitialized()) {
         setInitialized(true);
      }
   }

   public static void setInitialized(boolean value) {
      initialized = value;
   }

   public static boolean isInitialized() {
      return initialized;
   }

   public static boolean isUninitialized() {
      return !isInitialized();
   }

   /**
    * Wire order is pitch, yaw, then the on-ground byte.
    */
   public static class RotationUpdate extends MovementUpdate {
      public RotationUpdate() {
         this.hasRotation = true;
      }

      public RotationUpdate(float pitch, float yaw, boolean onGround) {
         this.pitch = pitch;
         this.yaw = yaw;
         this.onGround = onGround;
         this.hasRotation = true;
      }

      @Override
      public void readFrom(Object[] params) throws IOException {
         PacketBuffer buffer = (PacketBuffer)params[0];
         // Reads must mirror writeTo's order, so pitch is read before yaw.
         this.pitch = buffer.readFloat();
         this.yaw = buffer.readFloat();
         super.readFrom(new Object[]{buffer});
      }

      @Override
      public void writeTo(Object[] params) throws IOException {
         PacketBuffer buffer = (PacketBuffer)params[0];
         buffer.writeFloat(this.pitch);
         buffer.writeFloat(this.yaw);
         super.writeTo(new Object[]{buffer});
      }

      @Override
      public void reset(Object[] params) {
         PacketHandler handler = (PacketHandler) params[0];
         super.dispatch(new Object[]{handler});
      }
   }

   /**
    * Wire order is x, y, z, pitch, yaw, then the on-ground byte.
    */
   public static class AbsoluteMovementUpdate extends MovementUpdate {
      public AbsoluteMovementUpdate() {
         this.hasPosition = true;
         this.hasRotation = true;
      }

      public AbsoluteMovementUpdate(double posX, double posY, double posZ, float pitch, float yaw, boolean onGround) {
         this.posX = posX;
         this.posY = posY;
         this.posZ = posZ;
         this.pitch = pitch;
         this.yaw = yaw;
         this.onGround = onGround;
         this.hasRotation = true;
         this.hasPosition = true;
      }

      @Override
      public void readFrom(Object[] params) throws IOException {
         PacketBuffer buffer = (PacketBuffer)params[0];
         this.posX = buffer.readDouble();
         this.posY = buffer.readDouble();
         this.posZ = buffer.readDouble();
         this.pitch = buffer.readFloat();
         this.yaw = buffer.readFloat();
         super.readFrom(new Object[]{buffer});
      }

      @Override
      public void writeTo(Object[] params) throws IOException {
         PacketBuffer buffer = (PacketBuffer)params[0];
         buffer.writeDouble(this.posX);
         buffer.writeDouble(this.posY);
         buffer.writeDouble(this.posZ);
         buffer.writeFloat(this.pitch);
         buffer.writeFloat(this.yaw);
         super.writeTo(new Object[]{buffer});
      }

      @Override
      public void reset(Object[] params) {
         PacketHandler handler = (PacketHandler) params[0];
         super.dispatch(new Object[]{handler});
      }
   }

   /**
    * Wire order is x, y, z, then the on-ground byte, with no rotation.
    */
   public static class PositionUpdate extends MovementUpdate {
      public PositionUpdate() {
         this.hasPosition = true;
      }

      public PositionUpdate(double posX, double posY, double posZ, boolean onGround) {
         this.posX = posX;
         this.posY = posY;
         this.posZ = posZ;
         this.onGround = onGround;
         this.hasPosition = true;
      }

      @Override
      public void readFrom(Object[] params) throws IOException {
         PacketBuffer buffer = (PacketBuffer)params[0];
         this.posX = buffer.readDouble();
         this.posY = buffer.readDouble();
         this.posZ = buffer.readDouble();
         super.readFrom(new Object[]{buffer});
      }

      @Override
      public void writeTo(Object[] params) throws IOException {
         PacketBuffer buffer = (PacketBuffer)params[0];
         buffer.writeDouble(this.posX);
         buffer.writeDouble(this.posY);
         buffer.writeDouble(this.posZ);
         super.writeTo(new Object[]{buffer});
      }

      @Override
      public void reset(Object[] params) {
         PacketHandler handler = (PacketHandler) params[0];
         super.dispatch(new Object[]{handler});
      }
   }
}
