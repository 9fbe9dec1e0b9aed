#!/bin/bash
# Makes R.java and the packed resources with Debian's aapt.
# usage: tools/resources.sh BASEDIR BUILD_DIR FRAMEWORK_RES
# This aapt has no "navigation" resource type: the graphs of res/navigation are packed as xml
# resources, and R.navigation is written with the same ids.
set -e
base="$1"; out="$2"; fw="$3"
rm -rf "$out/res"; mkdir -p "$out/res" "$out/generated-sources/r" "$out/android"
cp -r "$base/src/main/res/." "$out/res/"
navs=()
if [ -d "$out/res/navigation" ]; then
  mkdir -p "$out/res/xml"
  for f in "$out/res/navigation"/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" "$out/res/xml/"; done
  rmdir "$out/res/navigation"
  grep -rl "@navigation/" "$out/res" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$out/res" -I "$fw" -F "$out/android/resources.ap_"
r="$out/generated-sources/r/com/pelridor/morecravings/R.java"
# The code also reads R.id as R.ViewIds and R.id_2: copies of the id class under those names.
ids="$(sed -n '/^    public static final class id {/,/^    }/p' "$r")"
sed -i '$ d' "$r"; for n in ViewIds id_2; do echo "${ids/class id /class $n }" >> "$r"; done; echo "}" >> "$r"
if [ ${#navs[@]} -gt 0 ]; then
  {
    echo "    public static final class navigation {"
    for n in "${navs[@]}"; do echo "        public static final int $n = xml.$n;"; done
    echo "    }"
    echo "}"
  } > "$out/nav.txt"
  sed -i '$ d' "$r"; cat "$out/nav.txt" >> "$r"
fi
