/*
 * File-backed cache of player profiles, with entries built from JSON objects and keyed by the
 * string form of the profile id. findByName scans the stored entries with a case-insensitive name
 * compare. containsProfile needs both a stored entry and a pass of that entry's own validity
 * check.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;

public class GameProfileCache
extends FileCache<GameProfile, ProfileEntry> {
   public GameProfileCache(File file) {
      super(file);
   }

   @Override
   protected ValueHolder createEntry(Object[] os) {
      JsonObject jsonObject = (JsonObject)os[0];
      return new ProfileEntry(jsonObject);
   }

   @Override
   public String[] getNames(Object[] os) {
      int flag = PlayerList.getFlagMask();
      // The array is sized to the entry count before it is filled, so it has one slot per stored
      // profile.
      String[] stringArray = new String[this.entries(new Object[0]).size()];
      int n = 0;
      for (ProfileEntry entry : (Collection<ProfileEntry>)this.entries(new Object[0]).values()) {
         if (flag == 0) {
            return stringArray;
         }
         stringArray[n++] = ((GameProfile)entry.getValue(new Object[0])).getName();
         if (flag == 0) break;
      }
      return stringArray;
   }

   public boolean containsProfile(Object[] os) {
      GameProfile gameProfile = (GameProfile)os[0];
      ProfileEntry profileEntry = (ProfileEntry)this.get(new Object[]{gameProfile});
      // A missing entry counts as not contained. A present entry is still checked for validity
      // before true is returned.
      if (profileEntry == null) return false;
      return profileEntry.isValid(new Object[0]);
   }

   /**
    * The key is the profile id's string form, so two profiles with the same id but different names
    * share one slot.
    */
   protected String profileKey(Object[] os) {
      return ((GameProfile)os[0]).getId().toString();
   }

   public GameProfile findByName(Object[] os) {
      String string = (String)os[0];
      int flag = PlayerList.getFlagMask();
      Iterator iterator = this.entries(new Object[0]).values().iterator();
      while (iterator.hasNext()) {
         ProfileEntry profileEntry = (ProfileEntry)iterator.next();
         // The match ignores case, so "ABC" and "abc" find the same profile. The first match in
         // iteration order wins.
         if (string.equalsIgnoreCase(((GameProfile)profileEntry.getValue(new Object[0])).getName())) {
            return (GameProfile)profileEntry.getValue(new Object[0]);
         }
         if (flag == 0) break;
      }
      // When no name matches, the result is null.
      return null;
   }

   @Override
   protected String keyOf(Object[] os) {
      GameProfile gameProfile = (GameProfile)os[0];
      return this.profileKey(new Object[]{gameProfile});
   }
}
