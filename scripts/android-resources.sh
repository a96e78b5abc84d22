#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied into $1/aar (their classes go to $1/classes, which javac and
# the tests have on their class path) and links the app's resources with theirs through Debian's aapt,
# which writes R for the app and for every library package. aapt v1 reads neither `<id name=.../>` nor a format on
# a framework attr in a styleable (constraintlayout 2.x), so both are rewritten first.
set -euo pipefail
T=$1
FW=$2
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/classes" "$T/generated-sources/r"
res=(-S "$top/src/main/res")
pkgs=(com.galrero.idcardcamera me.garlalia.idcardlib)
for a in "$T"/aar/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d.jar"; unzip -q -o "$a" classes.jar -d "$d.jar" 2>/dev/null || true
    if [ -f "$d.jar/classes.jar" ] && [ "$(unzip -p "$d.jar/classes.jar" | grep -acE 'android/support/(annotation|v7|v4/view)/' || true)" != 0 ]; then
      java -cp "$T/jetifier/*" "$top/scripts/Jetify.java" "$a" "$a.jetified"
      mv "$a.jetified" "$a"
    fi
    rm -rf "$d.jar"
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' \
      -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[a-z|]*" name="(android:[^"]*)"/>#<attr name="\1"/>#g' {} +
    touch "$d"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
