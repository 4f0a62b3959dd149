package treelist

/**
 * One node of a tree shown by [TreeListAdapter]: its own id, its parent's id, a display name and
 * the item it stands for. Children are added to [getChildren]; a node without children is a leaf.
 */
class TreeNode<T>(
    val id: String?,
    val pId: String?,
    private val name: String?,
    val bean: T?
) {
    private var parent: TreeNode<T>? = null
    private val children: MutableList<TreeNode<T>> = ArrayList()
    private var expand = false

    fun getName(): String = name ?: ""

    fun getParent(): TreeNode<T>? = parent

    fun setParent(parent: TreeNode<T>?) {
        this.parent = parent
    }

    fun getChildren(): MutableList<TreeNode<T>>? = children

    fun isLeaf(): Boolean = children.isEmpty()

    fun isRoot(): Boolean = parent == null

    /** Depth below the root: 0 for a root, 1 for its children, and so on. */
    fun getLevel(): Int = parent?.let { it.getLevel() + 1 } ?: 0

    fun isExpand(): Boolean = expand

    /** Collapsing a node also collapses every node below it. */
    fun setExpand(expand: Boolean) {
        this.expand = expand
        if (!expand) {
            children.forEach { it.setExpand(false) }
        }
    }

    /** A node is shown when it is a root or every node above it is expanded. */
    fun isParentExpand(): Boolean = parent?.let { it.isExpand() && it.isParentExpand() } ?: true
}
