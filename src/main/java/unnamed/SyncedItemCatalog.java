/*
 * Keeps connected players' copies of the scoreboard in step. Most overrides run the base class
 * change first, then send any packets to the whole player list, then call notifyListener.
 * watchedKeys records which entries clients have been sent. sendPacketsToWatchers sends an entry's
 * creation packets and adds it, sendRemovePackets sends its other packet set and removes it, and
 * the score, slot and key handlers consult the set to choose what to send.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SyncedItemCatalog extends Scoreboard {
   private final EngineFactory network;
   /**
    * Score updates in onEntityUpdate and slot-only updates in onBlockChanged are broadcast only
    * for entries in this set.
    */
   private final Set<ScoreValue> watchedKeys = Sets.newHashSet();
   /**
    * Null means nobody is told of changes.
    */
   private CatalogListener listener;

   public SyncedItemCatalog(EngineFactory network) {
      this.network = network;
   }

   @Override
   public void onEntityUpdate(Object[] args) {
      LabelFormatter label = (LabelFormatter)args[0];
      super.onEntityUpdate(new Object[]{label});
      // Scores of unwatched entries change on the server alone.
      if (this.watchedKeys.contains(label.getEntry(new Object[0]))) {
         PlayerList playerList = this.network.getPlayerList(new Object[0]);
         LabelUpdatePacket packet = new LabelUpdatePacket(label);
         playerList.sendPacketToAll(new Object[]{packet});
      }

      this.notifyListener(new Object[0]);
   }

   @Override
   public void onNameChanged(Object[] args) {
      String name = (String)args[0];
      super.onNameChanged(new Object[]{name});
      // Name changes go to all players whatever watchedKeys holds.
      this.network.getPlayerList(new Object[0]).sendPacketToAll(new Object[]{new LabelUpdatePacket(name)});
      this.notifyListener(new Object[0]);
   }

   @Override
   public void onNameSet(Object[] args) {
      String name = (String)args[0];
      ScoreValue entry = (ScoreValue)args[1];
      Object[] superArgs = new Object[2];
      superArgs[1] = entry;
      superArgs[0] = name;
      super.onNameSet(superArgs);
      this.network.getPlayerList(new Object[0]).sendPacketToAll(new Object[]{new LabelUpdatePacket(name, entry)});
      this.notifyListener(new Object[0]);
   }

   @Override
   public void onBlockChanged(Object[] args) {
      int slot = (Integer)args[0];
      ScoreValue entry = (ScoreValue)args[1];
      // Reads the old occupant before super replaces it, because afterwards getEntry(slot) already
      // returns entry.
      ScoreValue previous = this.getEntry(new Object[]{slot});
      Entity[] guard = ScoreboardTeam.getEntities();
      Object[] superArgs = new Object[2];
      superArgs[1] = entry;
      superArgs[0] = slot;
      super.onBlockChanged(superArgs);
      // When the slot loses an entry that countAt shows still occupies another slot, clients get a
      // slot assignment for this slot. Otherwise previous is taken off clients through
      // sendRemovePackets.
      if (previous != entry && previous != null) {
         if (this.countAt(new Object[]{previous}) > 0) {
            this.network.getPlayerList(new Object[0]).sendPacketToAll(new Object[]{new SlotAssignPacket(slot, entry)});
            if (guard == null) {
               this.sendRemovePackets(new Object[]{previous});
            }
         } else {
            this.sendRemovePackets(new Object[]{previous});
         }
      }

      // An entry already on clients just needs the slot assignment. An unwatched one gets its full
      // packet set, which already includes this slot since super has updated it, and becomes
      // watched.
      if (entry != null) {
         if (this.watchedKeys.contains(entry)) {
            this.network.getPlayerList(new Object[0]).sendPacketToAll(new Object[]{new SlotAssignPacket(slot, entry)});
            if (guard == null) {
               this.sendPacketsToWatchers(new Object[]{entry});
            }
         } else {
            this.sendPacketsToWatchers(new Object[]{entry});
         }
      }

      this.notifyListener(new Object[0]);
   }

   @Override
   public boolean tryAddToTeam(Object[] args) {
      String name = (String)args[0];
      String teamName = (String)args[1];
      Object[] superArgs = new Object[2];
      superArgs[1] = teamName;
      superArgs[0] = name;
      // The team packet and listener call happen only when the base class accepted the name; a
      // rejected add sends nothing and returns false.
      if (super.tryAddToTeam(superArgs)) {
         DisplayName team = this.getDisplayName(new Object[]{teamName});
         this.network.getPlayerList(new Object[0]).sendPacketToAll(new Object[]{new DisplayNamePacket(team, Arrays.asList(new String[]{name}), 3)});
         this.notifyListener(new Object[0]);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void onTeamChanged(Object[] args) {
      String name = (String)args[0];
      DisplayName team = (DisplayName)args[1];
      Object[] superArgs = new Object[2];
      superArgs[1] = team;
      superArgs[0] = name;
      super.onTeamChanged(superArgs);
      this.network.getPlayerList(new Object[0]).sendPacketToAll(new Object[]{new DisplayNamePacket(team, Arrays.asList(new String[]{name}), 4)});
      this.notifyListener(new Object[0]);
   }

   @Override
   public void onKeyAdded(Object[] args) {
      ScoreValue entry = (ScoreValue)args[0];
      super.onKeyAdded(new Object[]{entry});
      this.notifyListener(new Object[0]);
   }

   @Override
   public void onKeyRemoved(Object[] args) {
      ScoreValue entry = (ScoreValue)args[0];
      super.onKeyRemoved(new Object[]{entry});
      if (this.watchedKeys.contains(entry)) {
         // Clients are told only about entries they were sent.
         this.network.getPlayerList(new Object[0]).sendPacketToAll(new Object[]{new EntryPacket(entry, 2)});
      }

      this.notifyListener(new Object[0]);
   }

   @Override
   public void onKeyUnwatched(Object[] args) {
      ScoreValue entry = (ScoreValue)args[0];
      super.onKeyUnwatched(new Object[]{entry});
      // Unlike onKeyRemoved, this path also takes the entry out of watchedKeys through
      // sendRemovePackets.
      if (this.watchedKeys.contains(entry)) {
         this.sendRemovePackets(new Object[]{entry});
      }

      this.notifyListener(new Object[0]);
   }

   @Override
   public void onTeamRemoved(Object[] args) {
      DisplayName team = (DisplayName)args[0];
      super.onTeamRemoved(new Object[]{team});
      // Each team event sends a DisplayNamePacket with its own int code: 0 here, 2 in onTeamAdded
      // and 1 in onTeamUpdated.
      this.network.getPlayerList(new Object[0]).sendPacketToAll(new Object[]{new DisplayNamePacket(team, 0)});
      this.notifyListener(new Object[0]);
   }

   @Override
   public void onTeamAdded(Object[] args) {
      DisplayName team = (DisplayName)args[0];
      super.onTeamAdded(new Object[]{team});
      this.network.getPlayerList(new Object[0]).sendPacketToAll(new Object[]{new DisplayNamePacket(team, 2)});
      this.notifyListener(new Object[0]);
   }

   @Override
   public void onTeamUpdated(Object[] args) {
      DisplayName team = (DisplayName)args[0];
      super.onTeamUpdated(new Object[]{team});
      this.network.getPlayerList(new Object[0]).sendPacketToAll(new Object[]{new DisplayNamePacket(team, 1)});
      this.notifyListener(new Object[0]);
   }

   public void setListener(Object[] args) {
      this.listener = (CatalogListener)args[0];
   }

   /**
    * Called at the end of every override here, except when tryAddToTeam fails.
    */
   protected void notifyListener(Object[] args) {
      if (this.listener != null) {
         this.listener.onCatalogChanged(new Object[0]);
      }

   }

   /**
    * Builds the packets that create an entry on a client: an EntryPacket with code 0, one
    * SlotAssignPacket per display slot 0..18 that shows the entry, and one LabelUpdatePacket per
    * score of the entry.
    */
   public List createPackets(Object[] args) {
      ScoreValue entry = (ScoreValue)args[0];
      List packets = Lists.newArrayList();
      Entity[] guard = ScoreboardTeam.getEntities();
      packets.add(new EntryPacket(entry, 0));

      for(int slot = 0; slot < 19; ++slot) {
         if (guard == null) {
            break;
         }

         if (this.getEntry(new Object[]{slot}) == entry) {
            packets.add(new SlotAssignPacket(slot, entry));
         }
      }

      for(LabelFormatter label : (Collection<LabelFormatter>)this.getScoresFor(new Object[]{entry})) {
         if (guard == null) {
            return packets;
         }

         packets.add(new LabelUpdatePacket(label));
         if (guard == null) {
            break;
         }
      }

      return packets;
   }

   /**
    * Builds the list once and sends the same packets to each player's connection, then marks the
    * entry watched.
    */
   public void sendPacketsToWatchers(Object[] args) {
      ScoreValue entry = (ScoreValue)args[0];
      Entity[] guard = ScoreboardTeam.getEntities();
      List packets = this.createPackets(new Object[]{entry});
      Iterator players = this.network.getPlayerList(new Object[0]).getPlayers(new Object[0]).iterator();

      playerLoop:
      while(players.hasNext()) {
         ServerPlayerEntity player = (ServerPlayerEntity)players.next();
         if (guard == null) {
            return;
         }

         for(Streamable packet : (List<Streamable>)packets) {
            player.connection.sendPacket(new Object[]{packet});
            if (guard == null) {
               continue playerLoop;
            }

            if (guard == null) {
               break;
            }
         }

         if (guard == null) {
            break;
         }
      }

      this.watchedKeys.add(entry);
   }

   /**
    * Same slot scan as createPackets, but starts with EntryPacket code 1 and adds no score
    * packets.
    */
   public List createAddPackets(Object[] args) {
      ScoreValue entry = (ScoreValue)args[0];
      List packets = Lists.newArrayList();
      Entity[] guard = ScoreboardTeam.getEntities();
      packets.add(new EntryPacket(entry, 1));
      int slot = 0;

      while(slot < 19) {
         if (this.getEntry(new Object[]{slot}) == entry) {
            packets.add(new SlotAssignPacket(slot, entry));
         }

         ++slot;
         if (guard == null) {
            break;
         }
      }

      return packets;
   }

   /**
    * Sends the createAddPackets list to each player, then drops the entry from watchedKeys, so
    * later score changes for it are no longer broadcast.
    */
   public void sendRemovePackets(Object[] args) {
      ScoreValue entry = (ScoreValue)args[0];
      Entity[] guard = ScoreboardTeam.getEntities();
      List packets = this.createAddPackets(new Object[]{entry});
      Iterator players = this.network.getPlayerList(new Object[0]).getPlayers(new Object[0]).iterator();

      playerLoop:
      while(players.hasNext()) {
         ServerPlayerEntity player = (ServerPlayerEntity)players.next();
         if (guard == null) {
            return;
         }

         for(Streamable packet : (List<Streamable>)packets) {
            player.connection.sendPacket(new Object[]{packet});
            if (guard == null) {
               continue playerLoop;
            }

            if (guard == null) {
               break;
            }
         }

         if (guard == null) {
            break;
         }
      }

      this.watchedKeys.remove(entry);
   }

   /**
    * Counts display slots 0..18 holding this exact entry by reference, so an entry shown in two
    * slots yields 2.
    */
   public int countAt(Object[] args) {
      ScoreValue entry = (ScoreValue)args[0];
      Entity[] guard = ScoreboardTeam.getEntities();
      int count = 0;
      int slot = 0;

      while(slot < 19) {
         if (this.getEntry(new Object[]{slot}) == entry) {
            ++count;
         }

         ++slot;
         if (guard == null) {
            break;
         }
      }

      return count;
   }
}
