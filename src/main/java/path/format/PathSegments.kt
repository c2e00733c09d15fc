package path.format

/** A path as its segments, e.g. [a, b] for "a/b". */
class PathSegments(val segments: List<String>)
