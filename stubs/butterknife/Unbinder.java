// Stand-in for ButterKnife's Unbinder: the *_ViewBinding classes implement it.
package butterknife;

public interface Unbinder {
}
