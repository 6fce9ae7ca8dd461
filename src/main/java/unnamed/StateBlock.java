/*
 * Carries a grid position and up to four components as a streamable message. The position is
 * written first and then the components in slot order, and reading mirrors that order.
 * Packet.getStaticText, checked at each read and write, decides whether one component or all four
 * travel, so both sides must agree. The world reference is held but not streamed.
 */
package unnamed;

import java.io.IOException;

public class StateBlock implements Streamable<Callbacks>
{
  private World2 owner;
  private GridPos header;
  private Component[] slots;

  /**
   * Fields stay null until readFrom fills them.
   */
  public StateBlock()
  {
  }

  public StateBlock(World2 world, GridPos gridPos, Component[] components)
  {
    this.owner = world;
    this.header = gridPos;
    // Only the first four entries are copied into a fresh array; an array with fewer than four
    // entries throws ArrayIndexOutOfBoundsException.
    this.slots = new Component[] { components[0], components[1], components[2], components[3] };
  }

  @Override
  public void readFrom(Object[] args)
    throws IOException
  {
    PacketBuffer buffer = (PacketBuffer) args[0];

    this.header = buffer.readGridPos(new Object[0]);
    this.slots = new Component[4];
    String staticText = Packet.getStaticText();
    for (int i = 0; i < 4; i++)
    {
      // When the loop stops early, slots 1 to 3 stay null.
      this.slots[i] = buffer.readComponent(new Object[0]);
      // without static text only the first slot is read
      if (staticText == null)
      {
        break;
      }
    }
  }

  @Override
  public void writeTo(Object[] args) throws IOException
  {
    PacketBuffer buffer = (PacketBuffer) args[0];

    buffer.writeGridPos(new Object[] { this.header });
    String staticText = Packet.getStaticText();
    for (int i = 0; i < 4; i++)
    {
      buffer.writeComponent(new Object[] { this.slots[i] });
      // without static text only the first slot is written
      if (staticText == null)
      {
        break;
      }
    }
  }

  public void accept(Object[] args)
  {
    ((Callbacks) args[0]).handleStateBlock(new Object[] { this });
  }

  public GridPos getHeader(Object[] args) {
    return this.header;
  }

  public Component[] getSlots(Object[] args) {
    return this.slots;
  }

  @Override
  public void reset(Object[] args)
  {
    // The context is cast to Callbacks, so it must implement that interface or a
    // ClassCastException follows.
    accept(new Object[] { (Callbacks) ((Context2) args[0]) });
  }
}
