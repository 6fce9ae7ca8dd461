/*
 * Callbacks for start, stop, pause and resume that also create nodes, edges and cursors.
 */
package unnamed;

public interface GraphListener
{
	void onStart(Object[] args);

	Player2 createNode(Object[] args);

	Edge createEdge(Object[] args);

	void onStop(Object[] args);

	void onPause(Object[] args);

	void onResume(Object[] args);

	Component createCursor(Object[] args);
}
