/*
 * Rebuilds a chat component tree for a command source, turning selector text into entity names.
 * copyTree chooses how to copy a node by its type, recursing with the same source and entity into
 * Message arguments. It then copies the style and appends copies of the siblings. Any
 * CommandException from a lookup or a recursion is rethrown as is.
 */
package unnamed;

import java.util.List;

public class NodeTreeCopier {
   /**
    * args holds the command source, the component to copy, and an entity that may be null. A null
    * entity turns off the '*' substitution.
    */
   public static Component copyTree(Object[] args) throws CommandException {
      CommandSender source = (CommandSender)args[0];
      Component component = (Component)args[1];
      Entity2 entity = (Entity2)args[2];
      // a non-null guard stops after the first argument and returns after the first sibling
      int[] guard = BlockPos.getSharedArray();
      Component newcomp;
      if (component instanceof TextComponent) {
         TextComponent textcomponent = (TextComponent)component;
         String s = textcomponent.getText(new Object[0]);
         // Text that looks like a selector must match exactly one entity; zero or several matches
         // throw DefaultMessage. The single match's name then replaces the text.
         if (EntitySelector.isSelectorString(new Object[]{s})) {
            Class type = Entity2.class;
            Object[] findArgs = new Object[3];
            findArgs[2] = type;
            findArgs[1] = s;
            findArgs[0] = source;
            List list = EntitySelector.findEntities(findArgs);

            try {
               if (list.size() != 1) {
                  throw new DefaultMessage();
               }
            } catch (CommandException e) {
               throw passThrough(e);
            }

            s = ((Entity2)list.get(0)).getName(new Object[0]);
         }

         // A literal '*' becomes the given entity's name in the original format. With no entity it
         // stays '*'.
         if (entity != null && s.equals("*")) {
            newcomp = new TextComponent(entity.getName(new Object[0]), textcomponent.getFormat(new Object[0]));
         } else {
            newcomp = new TextComponent(s, textcomponent.getFormat(new Object[0]));
         }

         // The insertion is set separately because the constructor takes only the text and the
         // format.
         String insertion = textcomponent.getInsertion(new Object[0]);
         ((TextComponent)newcomp).setInsertion(new Object[]{insertion});
      } else if (component instanceof SelectorComponent) {
         String pattern = ((SelectorComponent)component).getSelector(new Object[0]);
         Object[] selectArgs = new Object[2];
         selectArgs[1] = pattern;
         selectArgs[0] = source;
         newcomp = EntitySelector.findTextComponents(selectArgs);
         // A selector that yields nothing is replaced by an empty ColorComponent, so newcomp is
         // never null below.
         if (newcomp == null) {
            newcomp = new ColorComponent("");
         }
      } else if (component instanceof ColorComponent) {
         newcomp = new ColorComponent(((ColorComponent)component).getText(new Object[0]));
      } else {
         // A component of any other type comes back as the same object, with no style copy and no
         // sibling handling.
         if (!(component instanceof Message)) {
            return component;
         }

         // Each argument that is a Component is replaced by its copy in the array getArgs
         // returned, and that array goes to the new Message. Other arguments keep their place
         // unchanged.
         Object[] fParams = ((Message)component).getArgs(new Object[0]);

         for(int i = 0; i < fParams.length; ++i) {
            Object obj = fParams[i];

            try {
               if (obj instanceof Component) {
                  Component comp = (Component)obj;
                  Object[] childArgs = new Object[3];
                  childArgs[2] = entity;
                  childArgs[1] = comp;
                  childArgs[0] = source;
                  fParams[i] = copyTree(childArgs);
               }
            } catch (CommandException e) {
               throw passThrough(e);
            }

            if (guard != null) {
               break;
            }
         }

         newcomp = new Message(((Message)component).getKey(new Object[0]), fParams);
      }

      // The copy gets a copy of the style when one exists; a null style leaves newcomp's style as
      // constructed.
      Style style = component.getStyle(new Object[0]);
      if (style != null) {
         Style content = style.copy(new Object[0]);
         newcomp.setStyle(new Object[]{content});
      }

      // Each sibling is copied with the same source and entity and appended in order. The method
      // returns the append result only on the guard's early exit, otherwise newcomp.
      for(Component sibling : (List<Component>)component.getSiblings(new Object[0])) {
         Component appended;
         try {
            Object[] childArgs = new Object[3];
            childArgs[2] = entity;
            childArgs[1] = sibling;
            childArgs[0] = source;
            Component childCopy = copyTree(childArgs);
            appended = newcomp.append(new Object[]{childCopy});
         } catch (CommandException e) {
            throw passThrough(e);
         }

         if (guard != null) {
            return appended;
         }
      }

      return newcomp;
   }

   private static CommandException passThrough(CommandException e) {
      return e;
   }
}
