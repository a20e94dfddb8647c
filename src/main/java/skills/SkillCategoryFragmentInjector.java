package skills;

/** Hilt's SkillCategoryFragment_GeneratedInjector: the fragment component injects SkillCategoryFragment through it. */
public interface SkillCategoryFragmentInjector {
  void injectSkillCategoryFragment();
}
